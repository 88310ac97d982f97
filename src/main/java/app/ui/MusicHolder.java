/*
 * Holds one RecyclerView row's image, three text views and card; the constructor only passes the
 * view up, so each field stays null until assigned.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class MusicHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView title;
    public TextView subtitle;
    public TextView details;
    public CardView cardView;

    public MusicHolder(View view) {
        super(view);
    }
}
