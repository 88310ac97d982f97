/*
 * Holds a font preset item's sample text and selection image, which ThemeAdapter assigns right
 * after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public ImageView previewImage;

    public FontViewHolder(View view) {
        super(view);
    }
}
