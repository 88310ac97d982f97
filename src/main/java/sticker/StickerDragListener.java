/*
 * Moves a sticker view by the raw screen distance between touch events and forwards down, move and
 * up or cancel to the sticker's listener. The listener is read again on every event, so a listener
 * set later takes effect. targetView must be a TextStickerView or StickerView, since any other
 * view fails the cast.
 */
package sticker;

import android.view.MotionEvent;
import android.view.View;

// Moves a text or image sticker with the finger and reports the touch to its listener.
public class StickerDragListener implements View.OnTouchListener {
    public boolean enabled;
    public View targetView;
    public float lastX, lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!enabled) {
            // Returning false when disabled leaves the touch to other handlers.
            return false;
        }
        StickerListener listener = targetView instanceof TextStickerView ? ((TextStickerView) targetView).listener : ((StickerView) targetView).listener;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, so
                // view-relative coordinates would shift after each setX or setY.
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (listener != null) {
                    listener.onTouchDown(targetView);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: last raw x 100 and current 112 move the view 12 px right. Storing the
                // new position makes the next event apply only its own delta.
                targetView.setX(targetView.getX() + event.getRawX() - lastX);
                targetView.setY(targetView.getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (listener != null) {
                    listener.onTouchMove(targetView);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchUp(targetView);
                }
                break;
        }
        // When enabled, every action is consumed, including DOWN, so the MOVE and UP events of the
        // gesture keep arriving here.
        return true;
    }
}
