/*
 * Takes a Bitmap loaded by Glide and places it on MainActivity as a sticker, then collapses the
 * floating button menu. onResourceReady adds the sticker with 0 as the second argument, hides
 * fabsLayout, resets fabToggleState to 0 and rotates fabButton back to 0 degrees; onLoadCleared
 * does nothing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

public final class BitmapLoadCallback extends CustomTarget<Bitmap> {
    public final MainActivity activity;

    public BitmapLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        activity.addStickerView(resource, 0);
        activity.fabsLayout.setVisibility(View.INVISIBLE);
        activity.fabToggleState = 0;
        activity.fabButton.animate().rotation(0.0f).start();
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
