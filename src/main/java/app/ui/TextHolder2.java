/*
 * Row holder with a thumbnail image and a title text; both slots stay null until assigned after
 * construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder2 extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView titleText;

    public TextHolder2(View view) {
        super(view);

    }
}
