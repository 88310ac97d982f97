// Stand-in for AdMob's client provider singleton under a second name.
package adclient;

public class ClientSingleton {
    public static final ClientSingleton instance = new ClientSingleton();
    public final ClientFactory clientFactory = new ClientFactory();
}
