/*
 * Dismisses a progress dialog when run, for whatever executor or handler it is posted to. Kind 0
 * takes the dialog from a StartPage and kind 1 from a StickerActivity, and any other kind does
 * nothing.
 */
package app.ui;

import android.app.Dialog;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StickerActivity;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object payload;
    public DeferredTask(Object payload, int kind) { this.payload = payload; this.kind = kind; }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                StartPage page = (StartPage) this.payload;
                Dialog dialog = page.progressDialog;
                // The null and showing checks let it run harmlessly when no dialog was created or
                // it is already closed.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                break;
            }
            case 1: {
                StickerActivity activity = (StickerActivity) this.payload;
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                break;
            }
        }
    }
}
