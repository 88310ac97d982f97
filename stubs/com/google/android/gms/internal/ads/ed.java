// Stand-in for AdMob's AppOpenAd: a(...) loads (the stand-in service has no ads: the callback's
// failure method gets "no fill"), b(activity) shows, b.o is the full-screen callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;

public abstract class ed {
    public final Content b = new Content();

    public static void a(Context context, String adUnitId, AdRequest request, d5.a_2 callback) {
        d5.a_2.noFill(callback);
    }

    public abstract void b(Activity activity);

    public static final class Content {
        public b5.q_2 o;
    }
}
