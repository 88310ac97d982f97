// Stand-in for AdMob's flag key type.
package com.google.android.gms.internal.ads;

public class cg {
    public final String key;
    public final Object defaultValue;

    public cg(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object t() {
        return defaultValue;
    }
}
