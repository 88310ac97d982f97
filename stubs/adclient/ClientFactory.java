// Stand-in for AdMob's client factory (the remote ad service handle).
package adclient;

public class ClientFactory {
}
