package app.ui;

import android.os.RemoteException;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Openads;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.tj0;
import com.google.android.gms.internal.ads.zm;

/** Full-screen ad callback; {@code kind} tells which owner {@code target} holds. */
public final class AdCallback extends b5.q_2 {

    public final Object target;

    /**
     * 0 means target is a MainActivity, 1 an Openads, 2 a SplashScreen, 3 a StartPage and 4 a tj0
     * listener.
     */
    public final int kind;

    /**
     * Only the listener is kept, and kind 4 forwards calls to it.
     */
    public AdCallback(AbstractAdViewAdapter adapter, n5.j_2 listener) {
        this.kind = 4;
        this.target = listener;
    }

    public AdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void c() {
        // Same navigation as a() for kinds 0, 2 and 3, but Openads.adShowing is left unchanged.
        defaults(this.target);
    }

    @Override
    public final void e() {
        // Kinds 0, 2 and 3 clear the shared splash ad so it is never shown twice. Any other kind
        // except 1 forwards onAdOpened.
        switch (this.kind) {
            case 0:
                SplashScreen.interstitialLoader = null;
                break;
            case 1:
                Openads openads = (Openads) this.target;
                openads.interstitialAd = null;
                Openads.adShowing = false;
                // Once launchCount is above 0, SplashAdLoadCallback shows an ad only after the
                // timer has finished.
                SplashScreen.launchCount++;
                // Restarting keeps adsShownFlag false until the countdown ends again.
                SplashScreen.adTimer.start();
                openads.loadAd();
                break;
            case 2:
                SplashScreen.interstitialLoader = null;
                break;
            case 3:
                SplashScreen.interstitialLoader = null;
                break;
            default:
                tj0 listener = (tj0) this.target;
                e6.z_2.d("#008 Must be called on the main UI thread.");
                l5.g_2.d("Adapter called onAdOpened.");
                // A RemoteException is only logged, so the caller carries on.
                try {
                    ((zm) listener.p).p();
                } catch (RemoteException e) {
                    l5.g_2.k("#007 Could not call remote method.", e);
                }
                break;
        }
    }

    @Override
    public void a() {
        Object obj = this.target;
        // For kinds 0, 2 and 3 the next ad is loaded before navigating, so it can be ready on the
        // next screen.
        switch (this.kind) {
            case 0:
                Openads.adShowing = false;
                SplashScreen.launchCount++;
                SplashScreen.adTimer.start();
                MainActivity.class.cast(obj).loadInterstitialAd();
                MainActivity.class.cast(obj).proceedAfterAd();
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
            case 4:
                tj0 listener = (tj0) obj;
                e6.z_2.d("#008 Must be called on the main UI thread.");
                l5.g_2.d("Adapter called onAdClosed.");
                try {
                    ((zm) listener.p).c();
                } catch (RemoteException e) {
                    l5.g_2.k("#007 Could not call remote method.", e);
                }
                break;
            // Kind 1 does nothing on this callback.
            default:
                break;
        }
    }

    private void defaults(Object other) {
            switch (this.kind) {
                case 0:
                    SplashScreen.launchCount++;
                    SplashScreen.adTimer.start();
                    MainActivity.class.cast(other).loadInterstitialAd();
                    MainActivity.class.cast(other).proceedAfterAd();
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
