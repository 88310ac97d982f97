/*
 * RecyclerView holder with two public image fields, thumbnail and icon; the constructor sets
 * neither, so whoever creates it must assign both.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class DualImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public ImageView icon;

    public DualImageViewHolder(View itemView) {
        super(itemView);
    }
}
