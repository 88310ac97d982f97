// Stand-in for AdMob's AdLoadCallback: b(error) on failure, d(ad) on success.
package d5;

import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    public void b(b5.i error) {
    }

    public void d(Object ad) {
    }

    /** The stand-in ad service has no ads: the failure reaches this callback on the main thread. */
    public static void noFill(final a_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new b5.LoadError(b5.LoadError.NO_FILL, "No fill."));
            }
        });
    }
}
