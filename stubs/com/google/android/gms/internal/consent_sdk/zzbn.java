// Stand-in for UMP's consent form loader: no form is required, so the form step ends at once,
// on the main thread, with the dismissed listener called without an error.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public class zzbn {
    public void b(final zzbl onLoaded, zzbm onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onLoaded.listener.a(null);
            }
        });
    }
}
