// Stand-in for UMP's "form failed to load" listener of loadAndShowConsentFormIfRequired.
package com.google.android.gms.internal.consent_sdk;

public class zzbm {
    public zzbm(k8.b_2 listener) {
    }
}
