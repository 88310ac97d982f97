// Stand-in for AdMob's AdLoader as the background load task sees it: context and loader binder.
package app.ads.view;

import android.content.Context;

import ads.AdLoaderBinder;

public class AdRequestSender {
    public final Context context;
    public final AdLoaderBinder loaderService;

    public AdRequestSender(Context context, AdLoaderBinder loaderService) {
        this.context = context;
        this.loaderService = loaderService;
    }
}
