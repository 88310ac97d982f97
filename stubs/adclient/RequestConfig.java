// Stand-in for AdMob's AdRequest under a second name: plain data.
package adclient;

public class RequestConfig extends app.ads.client.AdRequestData {
    public RequestConfig(RequestData data) {
    }
}
