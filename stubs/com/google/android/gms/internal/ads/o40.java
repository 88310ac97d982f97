// Stand-in for AdMob's NativeAd.Image; q is its Drawable.
package com.google.android.gms.internal.ads;

public class o40 {
    public Object q;
}
