/*
 * Holds two ImageView fields, image and label; the constructor leaves both unassigned.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView label;
    public ImageViewHolder(View v)   {
        super(v);

    }
}
