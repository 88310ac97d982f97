// Stand-in for UMP's component holder: b() = the ConsentInformation, c() = the consent form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zza {
    private final zzj consentInformation;
    private final zzbn formLoader = new zzbn();

    private zza(Context context) {
        consentInformation = new zzj(context.getApplicationContext());
    }

    public static zza a(Context context) {
        return new zza(context);
    }

    public zzj b() {
        return consentInformation;
    }

    public zzbn c() {
        return formLoader;
    }
}
