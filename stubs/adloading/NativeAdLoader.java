// Stand-in for AdMob's AdLoader under a second name: the context and the loader binder.
package adloading;

import android.content.Context;

import ads.AdLoaderBinder;
import app.ads.view.AdRequestSender;

public class NativeAdLoader extends AdRequestSender {
    public final AdLoaderBinder loaderBinder;

    public NativeAdLoader(Context context, AdLoaderBinder loaderBinder) {
        super(context, loaderBinder);
        this.loaderBinder = loaderBinder;
    }
}
