// Stand-in for AdMob's background load task: sends the request to the loader.
package tasks;

import android.os.RemoteException;

import ads.AdLoader;
import client.RequestData;
import client.RequestParcelFactory;
import util.AdLog;

public class LoadAdTask implements Runnable {
    public final AdLoader adLoader;
    public final RequestData request;

    public LoadAdTask(AdLoader adLoader, int kind, RequestData request) {
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            adLoader.loader.loadAd(RequestParcelFactory.create(adLoader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
