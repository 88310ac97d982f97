/*
 * Touch handler for an image sticker handle that scales the whole StickerView (mode 0) or rotates
 * it (any other mode). Gesture state is kept in fields of that view. Each event recomputes the
 * sticker's on-screen centre and the finger's distance and angle from it. DOWN records the
 * starting distance, layout size and angle offset, MOVE applies the distance ratio or angle
 * change, and UP or CANCEL clears isTouched. Each phase is reported to the listener as scale or
 * rotate down, move or up.
 */
package sticker;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

// Handle of an image sticker: mode 0 scales it, mode 1 rotates it around its centre.
public class StickerTouchHandler implements View.OnTouchListener {
    public final StickerView stickerView;
    public final int mode;

    public StickerTouchHandler(StickerView stickerView, int mode) {
        this.stickerView = stickerView;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        StickerView s = stickerView;
        int[] location = new int[2];
        s.getLocationOnScreen(location);
        // The centre is built from on-screen position so it matches the raw event coordinates used
        // for distance and angle.
        float cx = location[0] + s.getWidth() / 2f;
        float cy = location[1] + s.getHeight() / 2f;
        if (s.centerPoint == null) {
            s.centerPoint = new PointF();
        }
        s.centerPoint.set(cx, cy);
        double distance = Math.hypot(event.getRawX() - cx, event.getRawY() - cy);
        double angle = Math.toDegrees(Math.atan2(event.getRawY() - cy, event.getRawX() - cx));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                s.isTouched = true;
                s.touchStartX = event.getRawX();
                s.touchStartY = event.getRawY();
                // A copy of the params at touch down makes each MOVE scale from the starting size
                // instead of compounding. Without the copy, later changes to the live params would
                // change the base.
                s.savedParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) s.getLayoutParams());
                s.startScale = distance;
                // Storing the finger angle minus the current rotation avoids a jump. Example: a
                // finger at 30 degrees on a sticker rotated 10 stores 20, so moving to 50 degrees
                // sets rotation 30.
                s.angle = angle - s.getRotation();
                if (s.listener != null) {
                    if (mode == 0) {
                        s.listener.onScaleDown(s);
                    } else {
                        s.listener.onRotateDown(s);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 0) {
                    // startScale is 0 only when the finger pressed exactly at the centre; the
                    // check avoids dividing by zero.
                    if (s.startScale > 0) {
                        // Example: down at 100 px from centre and now at 150 gives 1.5, so a saved
                        // 200x100 size becomes 300x150.
                        s.scaleValue = distance / s.startScale;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) s.getLayoutParams();
                        int width = (int) (s.savedParams.width * s.scaleValue);
                        int height = (int) (s.savedParams.height * s.scaleValue);
                        // A size is applied only if both sides exceed twice iconSize; otherwise
                        // the event changes nothing, which sets the minimum size.
                        if (width > s.iconSize * 2 && height > s.iconSize * 2) {
                            // Moving by half the size change keeps the centre fixed. Growing width
                            // from 200 to 300 moves x by -50.
                            s.setX(s.getX() + (params.width - width) / 2f);
                            s.setY(s.getY() + (params.height - height) / 2f);
                            params.width = width;
                            params.height = height;
                            s.setLayoutParams(params);
                        }
                    }
                    if (s.listener != null) {
                        s.listener.onScaleMove(s);
                    }
                } else {
                    s.setRotation((float) (angle - s.angle));
                    if (s.listener != null) {
                        s.listener.onRotateMove(s);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                s.isTouched = false;
                if (s.listener != null) {
                    if (mode == 0) {
                        s.listener.onScaleUp(s);
                    } else {
                        s.listener.onRotateUp(s);
                    }
                }
                break;
        }
        return true;
    }
}
