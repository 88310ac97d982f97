// Stand-in for AdMob's task that creates the AdLoader.Builder, under a second name.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.sm;

public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(ClientFactory factory, Context context, String adUnitId, sm adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderProxy();
    }
}
