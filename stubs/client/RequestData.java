// Stand-in for AdMob's AdRequest data: plain data from its builder.
package client;

public class RequestData {
    public RequestData(AdRequestBuilder builder) {
    }
}
