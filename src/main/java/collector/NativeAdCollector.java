package collector;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.google.android.gms.internal.ads.qo;

/** Collects the splash's batch of native ads for the ad rows of the lists. */
public class NativeAdCollector implements q5.b_2 {
    @Override
    public void q(qo ad) {
        SplashScreen.pendingItems.add(ad);
    }
}
