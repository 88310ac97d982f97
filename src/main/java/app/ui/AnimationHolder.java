package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for an animation item. AnimationAdapter.onCreateViewHolder fills every field right after inflating
 * R.layout.item.
 */
public final class AnimationHolder extends RecyclerView.ViewHolder {
    public LinearLayout downloadLayout;
    public ImageView downloadIcon;
    public ImageView thumbnail;
    public CardView card;
    public TextView titleText;

    public AnimationHolder(View view) {
        super(view);

    }
}
