// Stand-in for the AdMob ad loader binder (IAdLoader): an ad service with no ads, so every load
// ends with "no fill" and no ad reaches the listener.
package ads;

import android.os.RemoteException;
import android.util.Log;

public class AdLoaderBinder {
    public void loadAd(Object request) throws RemoteException {
        loadAds(request, 1);
    }

    public void loadAds(Object request, int count) throws RemoteException {
        Log.i("Ads", "No fill: " + count + " native ad(s) requested, none served");
    }
}
