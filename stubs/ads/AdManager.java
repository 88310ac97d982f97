// Stand-in for the app's ad SDK manager: ads are switched on, and no ad is ever loaded.
package ads;

import android.content.Context;

public class AdManager {
    private static AdManager instance;
    public boolean adsEnabled = true;
    public boolean adLoaded;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public boolean canShowAds() {
        return adsEnabled;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }
}
