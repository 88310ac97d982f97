package app.ui;

import android.view.View;
import android.widget.ImageView;

import s1.w0_2;

/**
 * Gradient colour cell; ThemeAdapter assigns both image views after inflating the layout.
 */
public final class ColorViewHolder extends w0_2 {
    public ImageView colorImage;
    public ImageView selectedImage;

    public ColorViewHolder(View view) {
        super(view);
    }
}
