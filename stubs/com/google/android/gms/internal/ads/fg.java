// Stand-in for AdMob's flag registry: a(context) loads the flags; ia = "load ads on a background
// thread", off by default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class fg {
    public static final cg ia = new cg(Boolean.FALSE);

    public static void a(Context context) {
    }
}
