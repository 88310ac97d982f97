// Stand-in for AdMob's native-ad-loaded listener wrapper: holds the app's listener.
package com.google.android.gms.internal.ads;

public class uj {
    public final Object listener;
    public final int kind;

    public uj(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
