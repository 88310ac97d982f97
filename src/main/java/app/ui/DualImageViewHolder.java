package app.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Row holder whose thumbnail and icon fields are assigned after construction.
 */
public final class DualImageViewHolder extends s1.w0_2 {

    public ImageView thumbnail;
    public ImageView icon;

    public DualImageViewHolder(View itemView) {
        super(itemView);
    }
}
