// Stand-in for AdMob's InterstitialAd under its second name.
package m5;

public abstract class InterstitialAd extends a_2 {
}
