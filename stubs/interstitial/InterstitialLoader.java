// Stand-in for AdMob's InterstitialAd.load under a second name; every load ends in "no fill".
package interstitial;

import android.content.Context;

import ads.InterstitialLoadRequest;

public abstract class InterstitialLoader extends InterstitialAd {
    public static void load(Context context, String adUnitId, InterstitialLoadRequest request, d5.a_2 callback) {
        d5.a_2.noFill(callback);
    }
}
