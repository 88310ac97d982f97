/*
 * RecyclerView holder with one public thumbnail ImageView, left null by the constructor until its
 * creator assigns it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ImageViewHolder2(View itemView) {
        super(itemView);
    }
}
