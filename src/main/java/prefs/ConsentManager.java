/*
 * Two separate roles share this class. Built from a Context, it reads the consent flag from
 * private preferences. Built from a splash screen, it takes a loaded native ad and marks the
 * splash's third holder loaded. Each constructor leaves the other role's field null.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.google.android.gms.internal.ads.qo;

import nativead.AdHolder;

/**
 * The stored consent answer ("consentGiven"); built with a splash screen it is the native-ad
 * listener that fills the third holder.
 */
public class ConsentManager implements q5.b_2 {
    public SharedPreferences preferences;
    public SplashScreen screen;

    public ConsentManager(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public ConsentManager(SplashScreen screen, int kind) {
        this.screen = screen;
    }

    public static ConsentManager getInstance(Context context) {
        // Returns a new instance on every call, with no caching. The application context is used
        // so no activity is held.
        return new ConsentManager(context.getApplicationContext());
    }

    public boolean isReady() {
        // Returns false until something stores true under consentGiven, which includes every first
        // run.
        return preferences.getBoolean("consentGiven", false);
    }

    @Override
    public void q(qo ad) {
        // Valid only on an instance built with a splash screen; otherwise screen is null.
        AdHolder holder = screen.thirdAdHolder;
        holder.nativeAd = ad;
        holder.loaded = true;
    }
}
