// Stand-in for AdMob's NativeAd base type.
package adformats;

public abstract class NativeAdItem {
}
