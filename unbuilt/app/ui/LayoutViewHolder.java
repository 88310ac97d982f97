/*
 * RecyclerView holder exposing a thumbnail image, a linear layout and a relative container; the
 * constructor sets none of them, so each must be assigned before binding.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public LinearLayout layout;
    public RelativeLayout container;

    public LayoutViewHolder(View itemView) {
        super(itemView);
    }
}
