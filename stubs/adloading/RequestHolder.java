// Stand-in for AdMob's AdRequest (interstitial request) under a second name.
package adloading;

import ads.InterstitialLoadRequest;
import holder.ActivityHolder;

public class RequestHolder extends InterstitialLoadRequest {
    public RequestHolder(ActivityHolder builder) {
        super(builder);
    }
}
