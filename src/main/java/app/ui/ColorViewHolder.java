/*
 * Holds a gradient colour item's swatch and selection marker; ThemeAdapter assigns both views
 * right after constructing it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView colorImage;
    public ImageView selectedImage;

    public ColorViewHolder(View view) {
        super(view);
    }
}
