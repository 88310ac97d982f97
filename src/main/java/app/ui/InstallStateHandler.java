/*
 * Reports in-app update progress from the Play Core update manager to StartPage. A finished
 * download asks StartPage to show its update snackbar, and a finished install unregisters the
 * listener stored on StartPage. Each other status is shown in a long toast.
 */
package app.ui;

import com.google.android.play.core.install.model.InstallStatus;
import android.widget.Toast;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateHandler implements InstallStateUpdatedListener {
    public final StartPage activity;

    public InstallStateHandler(StartPage activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Other statuses are shown raw in a toast.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            // If there is no manager, nothing happens. Otherwise this handler is unregistered.
            AppUpdateManager manager = activity.appUpdateManager;
            if (manager != null) {
                // This removes whatever StartPage holds in installStateHandler, which need not be
                // this object.
                manager.unregisterListener(activity.installStateHandler);
            }
        } else {
            // The status int appears as a plain number; DOWNLOADED and INSTALLED never reach this
            // toast.
            Toast.makeText(activity.getApplicationContext(), "InstallStateUpdatedListener: state: " + state.installStatus(), Toast.LENGTH_LONG).show();
        }
    }
}
