/*
 * Stores a loaded native ad in one of two AdHolder slots on SplashScreen. Kind 0 fills
 * firstAdHolder and every other kind fills fifthAdHolder. In both cases the ad object is set and
 * loaded becomes true.
 */
package app.ui;

import nativead.AdHolder;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.google.android.gms.internal.ads.qo;

public final class NativeAdListener implements q5.b_2 {
    public final SplashScreen screen;
    public final int kind;

    public NativeAdListener(SplashScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void q(qo ad) {
        switch (kind) {
            case 0:
                AdHolder firstHolder = screen.firstAdHolder;
                firstHolder.nativeAd = ad;
                firstHolder.loaded = true;
                return;
            default:
                AdHolder fifthHolder = screen.fifthAdHolder;
                fifthHolder.nativeAd = ad;
                fifthHolder.loaded = true;
                return;
        }
    }
}
