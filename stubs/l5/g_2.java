// Stand-in for AdMob's client log (g = warning with a throwable).
package l5;

import android.util.Log;

public class g_2 {
    public static void g(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
