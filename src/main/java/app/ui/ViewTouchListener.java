/*
 * Touch listener that, in mode 0, calls hideBorders on a MainActivity target. It returns false in
 * every mode, so it never consumes the touch.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public ViewTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                ((MainActivity) this.target).hideBorders();
                return false;
            default:
                return false;
        }
    }
}
