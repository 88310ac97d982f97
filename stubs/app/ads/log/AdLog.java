// Stand-in for AdMob's client log as the background load task sees it.
package app.ads.log;

import android.util.Log;

public class AdLog {
    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
