// Stand-in for AdMob's InterstitialAdLoadCallback under its readable names.
package d5;

import b5.LoadError;

public abstract class AdCallback extends a_2 {
    public void onAdFailedToLoad(LoadError error) {
    }

    public void onAdLoaded(Object ad) {
    }

    @Override
    public void b(b5.i error) {
        onAdFailedToLoad((LoadError) error);
    }

    @Override
    public void d(Object ad) {
        onAdLoaded(ad);
    }
}
