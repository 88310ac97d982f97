package nativead;

import com.google.android.gms.internal.ads.qo;

/** One preloaded native ad and whether it has arrived. */
public class AdHolder {
    public qo nativeAd;
    public boolean loaded;
}
