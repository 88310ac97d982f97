/*
 * On click, loads the sticker scale animation and attaches an AnimationCallback holding the
 * sticker's current parent. It then starts the animation on the text sticker and calls the
 * listener's onDelete at once, not when the animation ends. stickerView must be set before the
 * first click; TextStickerView's constructor does that.
 */
package sticker;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import app.ui.AnimationCallback;

// Delete handle of a text sticker.
public class TextStickerHandle implements View.OnClickListener {
    public TextStickerView stickerView;

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(stickerView.getContext(), R.anim.sticker_scale_anim);
        animation.setAnimationListener(new AnimationCallback(this, 2, stickerView.getParent()));
        stickerView.startAnimation(animation);
        if (stickerView.listener != null) {
            stickerView.listener.onDelete(stickerView);
        }
    }
}
