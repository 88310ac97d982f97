// Stand-in for AdMob's MobileAds core: the request configuration under its lock.
package client;

import ads.RequestConfig;

public class AdsCore {
    private static final AdsCore instance = new AdsCore();
    public final Object lock = new Object();
    public RequestConfig requestConfiguration;

    public static AdsCore getInstance() {
        return instance;
    }
}
