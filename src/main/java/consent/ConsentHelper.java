package consent;

import android.content.Context;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import nativead.AdHolder;

/**
 * The shared consent information; built with a splash screen it is the native-ad listener that
 * fills the fourth holder.
 */
public class ConsentHelper implements q5.b_2 {
    public static ConsentHelper instance;
    public zzj consentInformation;
    public SplashScreen screen;

    public ConsentHelper(Context context) {
        consentInformation = zza.a(context).b();
    }

    public ConsentHelper(SplashScreen screen, int kind) {
        this.screen = screen;
    }

    @Override
    public void q(qo ad) {
        AdHolder holder = screen.fourthAdHolder;
        holder.nativeAd = ad;
        holder.loaded = true;
    }
}
