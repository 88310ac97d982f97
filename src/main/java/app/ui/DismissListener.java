package app.ui;

import android.app.Dialog;
import android.view.View;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MusicActiivty;

public final class DismissListener implements View.OnClickListener {

    public final int mode;

    public final Dialog dialog;

    public DismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        // Every mode ends the same way: the dialog is dismissed and nothing else changes.
        switch (mode) {
            case 0:
                int musicMode = MusicActiivty.MODE_NONE;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;

        }
    }

}
