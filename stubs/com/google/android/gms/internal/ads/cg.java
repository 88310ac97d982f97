// Stand-in for AdMob's flag key type.
package com.google.android.gms.internal.ads;

public class cg {
    public final Object defaultValue;

    public cg(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object t() {
        return defaultValue;
    }
}
