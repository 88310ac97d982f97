// Stand-in for AdMob's flag store under a second name: flags read their default values.
package adclient;

import com.google.android.gms.internal.ads.cg;

public class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object read(cg flag) {
            return flag.t();
        }
    }
}
