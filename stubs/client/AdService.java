// Stand-in for AdMob's client service (the remote ad service handle).
package client;

public class AdService {
}
