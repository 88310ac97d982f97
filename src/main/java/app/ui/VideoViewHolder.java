package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor only passes the view to RecyclerView.ViewHolder, so these fields stay null until assigned.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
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
