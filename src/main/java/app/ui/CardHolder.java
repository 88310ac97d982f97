package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The constructor only passes the view on; every field stays null until the caller assigns it.
 */
public final class CardHolder extends s1.w0_2 {
    public TextView pathText;
    public TextView sizeText;
    public CardView card;
    public TextView nameText;
    public ImageView thumbnail;

    public CardHolder(View view) {
        super(view);
    }
}
