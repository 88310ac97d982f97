// Stand-in for AdMob's InterstitialAd.load under a second name; every load ends in "no fill".
package interstitial;

public abstract class InterstitialLoader extends InterstitialAd {
}
