// Stand-in for AdMob's client singleton holding its utilities.
package client;

import com.google.android.gms.internal.ads.eo0;

public class AdClient {
    public static final eo0 util = new eo0();
}
