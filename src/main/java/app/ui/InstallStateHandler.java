package app.ui;

import android.widget.Toast;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.google.android.play.core.install.zza;

public final class InstallStateHandler {
    public final StartPage activity;

    public InstallStateHandler(StartPage activity) {
        this.activity = activity;
    }

    public final void onInstallStateChanged(zza state) {
        StartPage sp = activity;
        // Play Core status 11 is DOWNLOADED and 4 is INSTALLED. Other statuses are shown raw in a
        // toast.
        if (state.a == 11) {
            sp.onUpdateDownloaded();
        } else if (state.a == 4) {
            // If there is no manager, nothing happens. Otherwise this handler is passed to it
            // while its lock is held.
            f8.e_2 manager = sp.appUpdateManager;
            if (manager != null) {
                InstallStateHandler listener = sp.installStateHandler;
                synchronized (manager) {
                    manager.b.b(listener);
                }
            }
        } else {
            Toast.makeText(sp.getApplicationContext(), "InstallStateUpdatedListener: state: " + state.a, 1).show();
        }
    }
}
