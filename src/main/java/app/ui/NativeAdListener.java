package app.ui;

import nativead.AdHolder;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.google.android.gms.internal.ads.qo;

/**
 * Stores a loaded native ad. Kind 0 fills firstAdHolder and any other kind fills fifthAdHolder.
 */
public final class NativeAdListener implements q5.b_2 {
    public final SplashScreen screen;
    public final int kind;

    public NativeAdListener(SplashScreen s, int i) {
        kind = i;
        screen = s;
    }

    @Override
    public final void q(qo ad) {
        switch (kind) {
            case 0:
                AdHolder h1 = screen.firstAdHolder;
                // The ad is set before the loaded flag, so a holder marked loaded already has its
                // ad.
                h1.nativeAd = ad;
                h1.loaded = true;
                return;
            default:
                AdHolder h2 = screen.fifthAdHolder;
                h2.nativeAd = ad;
                h2.loaded = true;
                return;
        }
    }
}
