// Stand-in for AdMob's AdRequest as the interstitial request: plain data.
package ads;

public class InterstitialLoadRequest {
    public InterstitialLoadRequest(Object builder) {
    }
}
