// Stand-in for AdMob's task that creates the AdLoader.Builder, under a second name.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.sm;

public class AdLoaderBuilderTask {
    public final ClientFactory factory;
    public final String adUnitId;

    public AdLoaderBuilderTask(ClientFactory factory, Context context, String adUnitId, sm adapterCreator) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderProxy();
    }
}
