/*
 * RecyclerView holder exposing one thumbnail ImageView field that its constructor leaves null
 * until the creator sets it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }
}
