// Stand-in for UMP's "form loaded: show it" listener of loadAndShowConsentFormIfRequired.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public class zzbl {
    public final k8.b_2 listener;

    public zzbl(Activity activity, k8.b_2 listener) {
        this.listener = listener;
    }
}
