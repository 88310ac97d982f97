// Stand-in for AdMob's native-ad-loaded listener wrapper around the app's listener.
package com.google.android.gms.internal.ads;

public class uj {
    public uj(Object listener, int kind) {
    }
}
