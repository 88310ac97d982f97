// Stand-in for AdMob's AdLoader: the context and the loader binder the request goes to.
package ads;

import android.content.Context;

public class AdLoader {
    public final Context context;
    public final AdLoaderBinder loader;

    public AdLoader(Context context, AdLoaderBinder loader) {
        this.context = context;
        this.loader = loader;
    }
}
