/*
 * Dismisses the dialog it was built with on any click; mode 0 and every other mode take the same
 * path, so mode has no effect.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {

    public final int mode;

    public final Dialog dialog;

    public DismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;

        }
    }

}
