/*
 * Receives the result of the splash interstitial load and decides whether to show the ad. On
 * failure it clears SplashScreen.interstitialLoader. On success it stores the ad there and, if the
 * screen may navigate, attaches an AdCallback of kind 2. It then either shows the ad or moves on
 * to StartPage, depending on adsShownFlag and launchCount.
 */
package app.ui;

import android.util.Log;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Openads;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

public final class SplashAdLoadCallback extends d5.a_2 {
    public final SplashScreen screen;

    public SplashAdLoadCallback(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void b(b5.i error) {
        Log.i("ContentValues", error.c);
        // Clearing it makes every later check of interstitialLoader treat the ad as absent.
        SplashScreen.interstitialLoader = null;
    }

    @Override
    public final void d(Object loadedAd) {
        m5.a_2 ad = (m5.a_2) loadedAd;
        SplashScreen.interstitialLoader = ad;
        if (screen.canNavigate) {
            m5.a_2 loaded = SplashScreen.interstitialLoader;
            if (loaded != null) {
                // Kind 2 makes AdCallback later reload the splash interstitial and open StartPage.
                loaded.b(new AdCallback(screen, 2));
            }
            // Show on the first launch while the timer runs, or on later launches once it has finished.
            boolean show = (!SplashScreen.adsShownFlag && SplashScreen.launchCount == 0)
                    || (SplashScreen.adsShownFlag && SplashScreen.launchCount > 0);
            // For example, launchCount 1 while adsShownFlag is still false skips the ad and opens
            // StartPage at once.
            if (show) {
                m5.a_2 current = SplashScreen.interstitialLoader;
                if (current != null) {
                    current.c(screen);
                    screen.adsEnabled = true;
                    Openads.adShowing = true;
                } else {
                    screen.loadInterstitial();
                    screen.openStartPage();
                }
            } else {
                screen.openStartPage();
            }
        }
    }
}
