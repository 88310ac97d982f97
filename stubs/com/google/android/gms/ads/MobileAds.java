// Stand-in for AdMob's MobileAds: a(context) = initialize; the stand-in service needs no setup.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context) {
    }
}
