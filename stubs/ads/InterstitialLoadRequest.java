// Stand-in for AdMob's AdRequest as the interstitial request: plain data.
package ads;

public class InterstitialLoadRequest {
    public final Object builder;

    public InterstitialLoadRequest(Object builder) {
        this.builder = builder;
    }
}
