/*
 * Click handler shared by two handles of an image sticker, chosen by mode. Mode 0 toggles
 * flipState between 1 and -1 and mirrors only the inner image through its x scale. Any other mode
 * starts the sticker's scale animation with an AnimationCallback that holds the parent captured at
 * click time. It then calls the listener's onDelete right away, not when the animation ends.
 */
package sticker;

import android.view.View;
import android.view.ViewGroup;

import app.ui.AnimationCallback;

// Handle of an image sticker: mode 0 mirrors the image, mode 1 deletes the sticker.
public class StickerClickHandler implements View.OnClickListener {
    public final StickerView stickerView;
    public final int mode;

    public StickerClickHandler(StickerView stickerView, int mode) {
        this.stickerView = stickerView;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            // From the int default 0 the first tap sets 1, which is scale 1. After that, taps
            // alternate between -1 and 1.
            stickerView.flipState = stickerView.flipState == 1 ? -1 : 1;
            stickerView.mainImage.setScaleX(stickerView.flipState == 1 ? 1f : -1f);
        } else {
            ViewGroup parent = (ViewGroup) stickerView.getParent();
            stickerView.scaleAnimation.setAnimationListener(new AnimationCallback(this, 3, parent));
            stickerView.startAnimation(stickerView.scaleAnimation);
            if (stickerView.listener != null) {
                stickerView.listener.onDelete(stickerView);
            }
        }
    }
}
