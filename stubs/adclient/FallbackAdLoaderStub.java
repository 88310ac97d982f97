// Stand-in for AdMob's no-op loader listener under a second name.
package adclient;

public class FallbackAdLoaderStub {
}
