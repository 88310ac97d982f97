/*
 * View holder with public slots for a card, a thumbnail and name, size and path texts; the
 * constructor only passes the row view up, leaving every slot null until assigned.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardHolder extends RecyclerView.ViewHolder {
    public TextView pathText;
    public TextView sizeText;
    public CardView card;
    public TextView nameText;
    public ImageView thumbnail;

    public CardHolder(View view) {
        super(view);
    }
}
