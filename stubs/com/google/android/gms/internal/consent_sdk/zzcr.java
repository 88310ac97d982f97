// Stand-in for UMP's main-thread check.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public class zzcr {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
    }
}
