// Stand-in for AdMob's AdRequest under a second name: plain data.
package adclient;

public class RequestConfig extends app.ads.client.AdRequestData {
    public final RequestData data;

    public RequestConfig(RequestData data) {
        this.data = data;
    }
}
