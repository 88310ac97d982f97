// Stand-in for AdMob's InterstitialAd.load: the stand-in service has no ads, so the load ends in the
// callback's failure method with "no fill".
package interstitial;

import android.content.Context;

import ads.InterstitialLoadRequest;

public abstract class InterstitialAd extends m5.a_2 {
    public static void load(Context context, String adUnitId, InterstitialLoadRequest request, d5.a_2 callback) {
        d5.a_2.noFill(callback);
    }
}
