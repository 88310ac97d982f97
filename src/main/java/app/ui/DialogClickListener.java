/*
 * Turns a click on one of the download dialog's buttons into a MainActivity action, chosen by the
 * action code fixed at construction, and every branch then dismisses activity.downloadDialog.
 */
package app.ui;

import android.os.Build;
import android.view.View;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

/**
 * A click listener used by MainActivity.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public DialogClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Codes 0 and 2 only close the dialog, and code 1 asks for storage permission. Any other
        // value, such as 3 or -1, asks for audio permission. The permission request is always
        // issued before the dismiss.
        switch (action) {
            case 0:
                activity.downloadDialog.dismiss();
                break;
            case 1:
                if (Build.VERSION.SDK_INT <= 29) {
                    activity.requestStoragePermission();
                } else {
                    activity.requestStoragePermission();
                }
                activity.downloadDialog.dismiss();
                break;
            case 2:
                activity.downloadDialog.dismiss();
                break;
            default:
                activity.requestAudioPermission();
                activity.downloadDialog.dismiss();
                break;
        }
    }
}
