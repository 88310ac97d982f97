package app.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Fields start null; the creator assigns image and label.
 */
public final class ImageViewHolder extends s1.w0_2 {
    public ImageView image;
    public ImageView label;
    public ImageViewHolder(View v)   {
        super(v);

    }
}
