/*
 * Runs one of two endings for MainActivity's download dialog, chosen by mode. Mode 0 closes the
 * dialog, then either passes the activity to SplashScreen.interstitialLoader and sets
 * Openads.adShowing, or calls showExportComplete. Every other mode closes the dialog, zeroes
 * downloadAttempts and shows a Canceled snackbar.
 */
package app.ui;

import android.app.Dialog;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.MyApplication;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Openads;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import com.google.android.material.snackbar.Snackbar;

import holder.ActivityHolder;

public final class DialogRunnable implements Runnable {
    /**
     * Its activity field must hold a MainActivity, because both branches cast it.
     */
    public final ActivityHolder owner;
    public final int mode;

    public DialogRunnable(ActivityHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;

    }

    @Override
    public final void run() {
        MainActivity activity;
        switch (mode) {
            case 0:
                activity = (MainActivity) owner.activity;
                Dialog progress = activity.downloadDialog;
                // Checked for null and for showing, so a dialog that was never created or is
                // already closed is left alone.
                if (progress != null && progress.isShowing()) {
                    activity.downloadDialog.dismiss();
                }

                MyApplication application = activity.app;
                // With no application object, or with ads not allowed, the flow goes straight to
                // showExportComplete.
                if (application != null && application.adManager.canShowAds()) {
                    m5.a_2 ad = SplashScreen.interstitialLoader;
                    if (ad != null) {
                        // The AdCallback is attached whenever a loader exists, before deciding
                        // whether the loader is used.
                        AdCallback dispatcher = new AdCallback(activity, 0);
                        ad.b(dispatcher);
                    }

                    // Show the ad on the first launch, or on later launches once ads have been shown
                    if ((!SplashScreen.adsShownFlag && SplashScreen.launchCount == 0) || (SplashScreen.adsShownFlag && SplashScreen.launchCount > 0)) {
                        ad = SplashScreen.interstitialLoader;
                        if (ad != null) {
                            ad.c(activity);
                            Openads.adShowing = true;
                            // This path returns without calling showExportComplete.
                            return;
                        }

                        // No loader is ready, so a new load is requested and the export result is
                        // shown at once.
                        activity.loadInterstitialAd();
                        activity.showExportComplete();
                        return;
                    }

                    activity.showExportComplete();
                    return;
                }

                activity.showExportComplete();
                return;
            default:
                activity = (MainActivity) owner.activity;
                Dialog dialog = activity.downloadDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.downloadDialog.dismiss();
                }
                activity.downloadAttempts = 0;

                Snackbar.make(activity.findViewById(android.R.id.content), "Canceled", Snackbar.LENGTH_LONG).show();
        }
    }
}
