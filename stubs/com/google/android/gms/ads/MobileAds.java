// Stand-in for AdMob's MobileAds: a(context) = initialize, which marks the ad service started.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean initialized;

    public static void a(Context context) {
        initialized = true;
    }
}
