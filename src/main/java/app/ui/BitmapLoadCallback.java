package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

/**
 * Glide target: the loaded bitmap becomes a sticker and the FAB menu is collapsed.
 */
public final class BitmapLoadCallback extends i4.b_2 {
    public final MainActivity activity;

    public BitmapLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void g(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        activity.addStickerView(bitmap, 0);
        activity.fabMenu.setVisibility(View.INVISIBLE);
        // The toggle state and rotation are reset together so the state and the icon agree.
        activity.fabToggleState = 0;
        activity.fabButton.animate().rotation(0.0f).start();
    }

    @Override
    public final void f(Drawable placeholder) {
    }
}
