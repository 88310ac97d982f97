package app.ui;

import android.view.View;
import android.widget.SeekBar;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

import sticker.TextStickerView;

/**
 * `mode` chooses which sticker property the bar drives. Only onProgressChanged acts.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final MainActivity activity;
    public SeekBarListener(MainActivity a, int mode) { this.activity = a; this.mode = mode; }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                MainActivity a = this.activity;
                // The radius is kept as the raw progress and stored even when no sticker matches.
                // Only text stickers with their border visible receive it, with opacity forced to
                // 255.
                a.shadowRadius = progress;
                int childCount = a.stickerContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = a.stickerContainer.getChildAt(i);
                    if ((childAt instanceof TextStickerView)) {
                        TextStickerView sticker = (TextStickerView) childAt;
                        if (sticker.getBorderVisibility()) {
                            sticker.setTextShadowProg(a.shadowRadius);
                            sticker.setTextShadowOpacity(255);
                        }
                    }
                }
                break;
            }
            case 1: {
                MainActivity a = this.activity;
                // Progress is offset by 100, so 150 gives a rotation of 50 degrees and 0 gives
                // -100.
                a.counterA = progress - 100;
                int childCount = a.stickerContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = a.stickerContainer.getChildAt(i);
                    if ((childAt instanceof TextStickerView)) {
                        TextStickerView sticker = (TextStickerView) childAt;
                        if (sticker.getBorderVisibility()) {
                            sticker.setRotationX(a.counterA);
                            // The view is invalidated so the rotated sticker redraws.
                            childAt.invalidate();
                        }
                    }
                }
                break;
            }
            default: {
                MainActivity a = this.activity;
                // The same offset applies around the Y axis, for example progress 40 gives -60
                // degrees.
                a.counterB = progress - 100;
                int childCount = a.stickerContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = a.stickerContainer.getChildAt(i);
                    if ((childAt instanceof TextStickerView)) {
                        TextStickerView sticker = (TextStickerView) childAt;
                        if (sticker.getBorderVisibility()) {
                            sticker.setRotationY(a.counterB);
                            childAt.invalidate();
                        }
                    }
                }
                break;
            }
        }
    }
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
