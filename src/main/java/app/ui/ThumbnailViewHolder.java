package app.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Row holder whose thumbnail field is assigned after construction.
 */
public final class ThumbnailViewHolder extends s1.w0_2 {

    public ImageView thumbnail;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }
}
