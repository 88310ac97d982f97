// Stand-in for AdMob's AdLoader.Builder under a second name.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.uj;

import ads.AdLoaderBinder;

public class AdLoaderBuilderProxy {
    public void addAdListener(uj listener) throws RemoteException {
    }

    public AdLoaderBinder build() throws RemoteException {
        return new AdLoaderBinder();
    }
}
