/*
 * Stores the outcome of an interstitial ad load in the static SplashScreen.interstitialLoader
 * field, where other code can read it. A successful load casts the ad to InterstitialAd and stores
 * it, and a failed load sets the field to null. Every mode branch does the same, so mode never
 * changes the result.
 */
package app.ui;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import b5.LoadError;
import d5.AdCallback;
import m5.InterstitialAd;

public final class AdCallbackHandler extends AdCallback {
    public final int mode;

    public AdCallbackHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        switch (this.mode) {
            case 0:
                SplashScreen.interstitialLoader = null;
                return;
            case 1:
                SplashScreen.interstitialLoader = null;
                return;
            default:
                SplashScreen.interstitialLoader = null;
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        switch (this.mode) {
            case 0:
                SplashScreen.interstitialLoader = (InterstitialAd) ad;
                return;
            case 1:
                SplashScreen.interstitialLoader = (InterstitialAd) ad;
                return;
            default:
                SplashScreen.interstitialLoader = (InterstitialAd) ad;
        }
    }
}
