/*
 * Each object passed to q is written into SplashScreen's secondAdHolder and the holder's loaded
 * flag is set, so a later delivery replaces an earlier one.
 */
package callbacks;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.google.android.gms.internal.ads.qo;

import nativead.AdHolder;

/** Native-ad listener of the splash that fills the second holder. */
public class NativeAdCallback implements q5.b_2 {
    public final SplashScreen screen;

    public NativeAdCallback(SplashScreen screen, int kind) {
        this.screen = screen;
    }

    @Override
    public void q(qo ad) {
        AdHolder holder = screen.secondAdHolder;
        holder.nativeAd = ad;
        holder.loaded = true;
    }
}
