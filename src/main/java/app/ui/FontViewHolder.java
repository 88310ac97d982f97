package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import s1.w0_2;

public final class FontViewHolder extends w0_2 {
    public TextView label;
    public ImageView previewImage;

    public FontViewHolder(View view) {
        super(view);
    }
}
