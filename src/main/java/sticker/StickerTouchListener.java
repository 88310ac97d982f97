/*
 * Down, move and up callbacks for dragging, rotating and scaling a sticker, each passed the
 * sticker view.
 */
package sticker;

import android.view.View;

public interface StickerTouchListener {
    void onTouchDown(View view);

    void onTouchMove(View view);

    void onTouchUp(View view);

    void onRotateDown(View view);

    void onRotateMove(View view);

    void onRotateUp(View view);

    void onScaleDown(View view);

    void onScaleMove(View view);

    void onScaleUp(View view);
}
