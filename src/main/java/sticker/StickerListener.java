/*
 * Adds delete and edit events to the touch, rotate and scale callbacks it extends.
 */
package sticker;

import android.view.View;

public interface StickerListener extends StickerTouchListener {
    void onDelete(View view);

    void onEdit(View view);
}
