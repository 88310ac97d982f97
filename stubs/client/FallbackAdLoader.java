// Stand-in for AdMob's fallback loader used when building fails: a binder without listener.
package client;

import ads.AdLoaderBinder;

public class FallbackAdLoader extends AdLoaderBinder {
    public FallbackAdLoader(NoOpListener listener) {
    }
}
