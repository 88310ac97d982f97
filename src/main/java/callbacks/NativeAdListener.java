package callbacks;

import android.widget.FrameLayout;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.google.android.gms.internal.ads.qo;

/** Native-ad listener of the editor: keeps the loaded ad and shows it in the given slot. */
public class NativeAdListener implements q5.b_2 {
    public final MainActivity activity;
    public final FrameLayout frameLayout;

    public NativeAdListener(MainActivity activity, int kind, FrameLayout frameLayout) {
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public void q(qo ad) {
        activity.nativeAd = ad;
        activity.inflateNativeAd(frameLayout, ad);
    }
}
