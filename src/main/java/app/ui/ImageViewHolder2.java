package app.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Row holder whose single thumbnail field is assigned after construction.
 */
public final class ImageViewHolder2 extends s1.w0_2 {
    public ImageView thumbnail;

    public ImageViewHolder2(View itemView) {
        super(itemView);
    }
}
