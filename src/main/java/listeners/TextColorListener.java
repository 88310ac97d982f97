/*
 * Sends the colour chosen with the colour dialog's OK button to the main activity's text colour.
 * The kind value is stored, but onOk never reads it.
 */
package listeners;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

import colorpicker.ColorDialog;

public final class TextColorListener implements ColorDialog.OnColorSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public TextColorListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onOk(int color) {
        activity.applyTextColor(color);
    }
}
