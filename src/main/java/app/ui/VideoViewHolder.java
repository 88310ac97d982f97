package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.ClickTarget;

/**
 * The constructor only passes the view to ClickTarget, so these fields stay null until assigned.
 */
public final class VideoViewHolder extends ClickTarget {
    public ImageView thumbnail;
    public LinearLayout container;
    public TextView title;
    public TextView subtitle;
    public TextView duration;
    public TextView views;
    public CardView card;

    public VideoViewHolder(View view) {
        super(view);
    }
}
