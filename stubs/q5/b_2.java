// Stand-in for AdMob's NativeAd.OnNativeAdLoadedListener.
package q5;

import com.google.android.gms.internal.ads.qo;

public interface b_2 {
    void q(qo ad);
}
