package app.ui;

import android.app.Dialog;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StickerActivity;

/**
 * A Runnable whose behavior is chosen by `kind`. Each branch casts the payload to its own type, so
 * a mismatched pair throws ClassCastException when it runs.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object payload;
    public DeferredTask(Object p, int k) { this.payload = p; this.kind = k; }

    @Override
    public final void run() {
        int k = this.kind;
        switch (k) {
            case 0: {
                StartPage p = (StartPage) this.payload;
                Dialog d = p.progressDialog;
                if (d != null && d.isShowing()) d.dismiss();
                break;
            }
            case 1: {
                StickerActivity p = (StickerActivity) this.payload;
                Dialog d = p.progressDialog;
                if (d != null && d.isShowing()) d.dismiss();
                break;
            }
        }
    }
}
