// Stand-in for AdMob's no-op loader listener.
package client;

public class NoOpListener {
}
