// Stand-in for AdMob's client-side flag gate; c.t() reads it (off by default).
package com.google.android.gms.internal.ads;

public class gh {
    public static final cg c = new cg(Boolean.FALSE);
}
