// Stand-in for AdMob's InterstitialAd: b(callback) sets the full-screen callback, c(activity) shows.
// The stand-in service never loads one, so no instance exists.
package m5;

import android.app.Activity;

public abstract class a_2 {
    public abstract void b(b5.q_2 callback);

    public abstract void c(Activity activity);
}
