package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views for one animation grid item. AnimationAdapter2.onCreateViewHolder fills these fields after inflating, so
 * they are null before that.
 */
public final class AnimationViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView animationText;
    public CardView cardView;
    public ImageView downloadIcon;
    public TextView title;
    public LinearLayout downloadLayout;

    public AnimationViewHolder(View itemView) {
        super(itemView);
    }
}
