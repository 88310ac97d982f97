package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Row holder whose thumbnail, layout and container fields are assigned after construction.
 */
public final class LayoutViewHolder extends s1.w0_2 {

    public ImageView thumbnail;
    public LinearLayout layout;
    public RelativeLayout container;

    public LayoutViewHolder(View itemView) {
        super(itemView);
    }
}
