/*
 * One class serves two callbacks, each reading source and argument as a different type. b() runs
 * the consent step for a SplashScreen, calling a ConsentCallback wrapped around the given
 * GeneralCallback directly when the first check passes, and otherwise passing two handlers built
 * on that callback to the consent information object. q() replaces the native ad shown by a
 * VideoShare screen inside the FrameLayout given as argument.
 */
package app.ui;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.VideoShare;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;

import consent.ConsentCallback;

/**
 * One class behind several single-method interfaces. The meaning of source and argument depends on
 * which method is called.
 */
public final class TaskAdapter implements q5.b_2, k8.d_2 {

    public final Object source;
    public final int mode;
    public final Object argument;

    public TaskAdapter(Object source, int mode, Object argument) {
        this.mode = mode;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public void b() {
        final ConsentCallback callback = new ConsentCallback((GeneralCallback) argument);
        final SplashScreen privacyFetcher = (SplashScreen) source;
        // When this check passes, the callback is invoked with null and no further request is
        // made.
        if (zza.a(privacyFetcher).b().a()) {
            callback.a(null);
            return;
        }

        final zzbn consentInformation = zza.a(privacyFetcher).c();
        zzcr.a();

        final zzbl zzbl = new zzbl(privacyFetcher, callback);

        final zzbm zzbm = new zzbm(callback);

        consentInformation.b(zzbl, zzbm);
    }

    @Override
    public void q(qo coolAdNative) {
        VideoShare videoShare = (VideoShare) source;

        // Any previously held ad gets a call on its inner object before being replaced; a
        // RemoteException from that call is only logged.
        qo previousAd = videoShare.nativeAd;
        if (previousAd != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                previousAd.a.x();
            } catch (RemoteException exception) {
                l5.g_2.g("", exception);
            }
        }

        videoShare.nativeAd = coolAdNative;
        // The ad layout is inflated with no parent, filled from the new ad, then made the only
        // child of the container.
        NativeAdView adView = (NativeAdView) videoShare.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
        videoShare.populateNativeAdView(coolAdNative, adView);

        FrameLayout container = (FrameLayout) argument;
        container.removeAllViews();
        container.addView(adView);

        // The loading view is hidden only after the ad view is attached.
        videoShare.adLoadingView.setVisibility(View.GONE);
    }
}
