// Stand-in for AdMob's AdRequest as the background load task sees it: plain data.
package app.ads.client;

public class AdRequestData {
}
