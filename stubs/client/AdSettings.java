// Stand-in for AdMob's flag store: flags read their default values.
package client;

import com.google.android.gms.internal.ads.cg;

public class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object get(cg flag) {
            return flag.t();
        }
    }
}
