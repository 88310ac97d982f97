/*
 * Overrides c(), e() and a() from b5.q_2 for a full-screen ad shown by one of four screens,
 * switching on kind to decide how to cast target and what to do. c() and a() share one path per
 * owner: bump SplashScreen.launchCount, restart SplashScreen.adTimer, have the owner load its next
 * interstitial, then move the owner on to its next screen. a() also clears Openads.adShowing
 * before that. e() clears the shared SplashScreen.interstitialLoader, or, for an Openads target,
 * drops and reloads its ad. Kind 1 is handled only in e(); c() and a() do nothing for it.
 */
package app.ui;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Openads;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;

/** Full-screen ad callback; {@code kind} tells which owner {@code target} holds. */
public final class AdCallback extends b5.q_2 {

    /**
     * Cast to the type that kind names at each use; a mismatched pair throws ClassCastException in
     * c() or a() for kinds 0, 2 and 3, and in e() for kind 1.
     */
    public final Object target;

    /**
     * 0 means target is a MainActivity, 1 an Openads, 2 a SplashScreen and 3 a StartPage.
     */
    public final int kind;

    public AdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * All the work is in defaults, which matches a() except that Openads.adShowing is left
     * unchanged.
     */
    @Override
    public void c() {
        defaults(this.target);
    }

    @Override
    public final void e() {
        // Kinds 0, 2 and 3 clear the shared splash ad so it is never shown twice.
        switch (this.kind) {
            case 0:
                SplashScreen.interstitialLoader = null;
                break;
            case 1:
                // Kind 1 is the only kind whose target is read here: the shown ad is dropped and
                // the showing flag cleared. The counter and timer then advance as in the other
                // paths, and a fresh ad is requested.
                Openads openads = (Openads) this.target;
                openads.ad = null;
                Openads.adShowing = false;
                SplashScreen.launchCount++;
                SplashScreen.adTimer.start();
                openads.loadAd();
                break;
            case 2:
                SplashScreen.interstitialLoader = null;
                break;
            case 3:
                SplashScreen.interstitialLoader = null;
                break;
        }
    }

    /**
     * For kinds 0, 2 and 3 the counter and timer step before the owner reloads and navigates, so a
     * later SplashAdLoadCallback check sees launchCount above zero.
     */
    @Override
    public void a() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Openads.adShowing = false;
                SplashScreen.launchCount++;
                SplashScreen.adTimer.start();
                MainActivity.class.cast(obj).loadInterstitialAd();
                MainActivity.class.cast(obj).showExportComplete();
                break;
            case 2:
                Openads.adShowing = false;
                SplashScreen.launchCount++;
                SplashScreen.adTimer.start();
                SplashScreen.class.cast(obj).loadInterstitial();
                SplashScreen.class.cast(obj).openStartPage();
                break;
            case 3:
                Openads.adShowing = false;
                SplashScreen.launchCount++;
                SplashScreen.adTimer.start();
                StartPage.class.cast(obj).loadInterstitialAd();
                StartPage.class.cast(obj).openCreations();
                break;
            default:
                break;
        }
    }

    /**
     * The argument is always this.target, because c() is the only caller.
     */
    private void defaults(Object other) {
            switch (this.kind) {
                case 0:
                    SplashScreen.launchCount++;
                    SplashScreen.adTimer.start();
                    MainActivity.class.cast(other).loadInterstitialAd();
                    MainActivity.class.cast(other).showExportComplete();
                    break;
                case 2:
                    SplashScreen.launchCount++;
                    SplashScreen.adTimer.start();
                    SplashScreen.class.cast(other).loadInterstitial();
                    SplashScreen.class.cast(other).openStartPage();
                    break;
                case 3:
                    SplashScreen.launchCount++;
                    SplashScreen.adTimer.start();
                    StartPage.class.cast(other).loadInterstitialAd();
                    StartPage.class.cast(other).openCreations();
                    break;
                default:
                    break;
        }
    }
}
