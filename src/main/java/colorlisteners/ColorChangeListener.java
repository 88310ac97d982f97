/*
 * Forwards every colour from a LineColorPicker straight to MainActivity.applyTextColor;
 * onColorChanged makes the same call whatever kind was given.
 */
package colorlisteners;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.colorPicker.LineColorPicker;

public final class ColorChangeListener implements LineColorPicker.OnColorChangedListener {
    public final MainActivity activity;
    public final int kind;

    public ColorChangeListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onColorChanged(int color) {
        activity.applyTextColor(color);
    }
}
