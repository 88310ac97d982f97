// Stand-in for UMP's ConsentInformation. a() = canRequestAds; b(...) = requestConsentInfoUpdate:
// with a network the update succeeds at once on the main thread and no consent form is required
// (ads may be requested); without one it fails with INTERNET_ERROR (2).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import request.ConsentRequestParams;

public class zzj {
    private final Context context;
    private final SharedPreferences store;

    zzj(Context context) {
        this.context = context;
        this.store = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
    }

    public boolean a() {
        return store.getBoolean("updated", false);
    }

    public void b(Activity activity, ConsentRequestParams params, final k8.d_2 onSuccess, final k8.c_2 onFailure) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = info != null && info.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    store.edit().putBoolean("updated", true).apply();
                    onSuccess.b();
                } else {
                    onFailure.c(new i2.b_2(2, "Error making request: no internet connection."));
                }
            }
        });
    }
}
