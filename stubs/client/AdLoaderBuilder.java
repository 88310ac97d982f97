// Stand-in for AdMob's AdLoader.Builder (native): keeps the listener, builds a loader binder.
package client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.uj;

import ads.AdLoaderBinder;

public class AdLoaderBuilder {
    public uj nativeAdListener;

    public void setNativeAdListener(uj listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public AdLoaderBinder build() throws RemoteException {
        return new AdLoaderBinder(nativeAdListener);
    }
}
