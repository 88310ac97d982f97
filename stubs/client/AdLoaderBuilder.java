// Stand-in for AdMob's AdLoader.Builder (native): builds a loader binder; with no ads to give, the
// listener is never called.
package client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.uj;

import ads.AdLoaderBinder;

public class AdLoaderBuilder {
    public void setNativeAdListener(uj listener) throws RemoteException {
    }

    public AdLoaderBinder build() throws RemoteException {
        return new AdLoaderBinder();
    }
}
