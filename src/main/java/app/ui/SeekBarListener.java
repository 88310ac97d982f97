/*
 * Applies a seek bar's position to the text stickers in the activity's sticker container. Mode 0
 * sets the shadow radius, mode 1 the X rotation, and any other mode the Y rotation. Each change
 * first stores the value on the activity, then walks every child and changes only TextStickerViews
 * whose border is visible. The tracking callbacks do nothing.
 */
package app.ui;

import android.view.View;
import android.widget.SeekBar;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

import sticker.TextStickerView;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Values 0 and 1 pick shadow and X rotation, and any other value picks Y rotation.
     */
    public final int mode;
    public final MainActivity activity;
    public SeekBarListener(MainActivity activity, int mode) { this.activity = activity; this.mode = mode; }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                // The radius is the raw progress, with no offset.
                activity.shadowRadius = progress;
                int childCount = activity.stickerContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = activity.stickerContainer.getChildAt(i);
                    if ((childAt instanceof TextStickerView)) {
                        TextStickerView sticker = (TextStickerView) childAt;
                        if (sticker.getBorderVisibility()) {
                            sticker.setTextShadowProg(activity.shadowRadius);
                            // Opacity is forced to full, 255, on every change, whatever it was
                            // before.
                            sticker.setTextShadowOpacity(255);
                        }
                    }
                }
                break;
            }
            case 1: {
                // The 100 offset centres the range on zero, so progress 100 gives 0 degrees, 0
                // gives -100 and 130 gives 30.
                activity.counterA = progress - 100;
                int childCount = activity.stickerContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = activity.stickerContainer.getChildAt(i);
                    if ((childAt instanceof TextStickerView)) {
                        TextStickerView sticker = (TextStickerView) childAt;
                        if (sticker.getBorderVisibility()) {
                            sticker.setRotationX(activity.counterA);
                            // The child is redrawn right after rotating, so the new angle shows
                            // while the thumb is still being dragged.
                            childAt.invalidate();
                        }
                    }
                }
                break;
            }
            default: {
                // The same 100 offset applies, so progress 70 turns the sticker to -30 degrees
                // about Y.
                activity.counterB = progress - 100;
                int childCount = activity.stickerContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = activity.stickerContainer.getChildAt(i);
                    if ((childAt instanceof TextStickerView)) {
                        TextStickerView sticker = (TextStickerView) childAt;
                        if (sticker.getBorderVisibility()) {
                            sticker.setRotationY(activity.counterB);
                            childAt.invalidate();
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Starting and stopping a drag have no effect in any mode; all work happens on each progress
     * change.
     */
    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: break;
            case 1: break;
            default: break;
        }
    }
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: break;
            case 1: break;
            default: break;
        }
    }
}
