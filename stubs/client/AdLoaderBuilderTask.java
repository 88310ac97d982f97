// Stand-in for AdMob's task that creates the AdLoader.Builder for an ad unit.
package client;

import android.content.Context;

import com.google.android.gms.internal.ads.sm;

public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(AdService service, Context context, String adUnitId, sm adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
