/*
 * Holds a cover frame item's container, theme image and selection marker; the fields stay null
 * until ThemeAdapter's onCreateViewHolder assigns them from the inflated layout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CoverFrameViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView selectedImage;
    public ImageView themeImage;

    public CoverFrameViewHolder(View view) {
        super(view);
    }
}
