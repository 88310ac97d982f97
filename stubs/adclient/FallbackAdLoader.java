// Stand-in for AdMob's fallback loader under a second name.
package adclient;

import ads.AdLoaderBinder;

public class FallbackAdLoader extends AdLoaderBinder {
    public FallbackAdLoader(FallbackAdLoaderStub listener) {
    }
}
