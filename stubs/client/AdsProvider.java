// Stand-in for AdMob's client provider singleton: holds the ad service.
package client;

public class AdsProvider {
    public static final AdsProvider instance = new AdsProvider();
    public final AdService service = new AdService();
}
