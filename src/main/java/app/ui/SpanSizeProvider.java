/*
 * Sets grid span sizes for the Creations adapter from each item's view type: type 0 takes 1 span,
 * type 1 takes 2, any other gets -1. Both lookup types give the same mapping.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Creations;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final Creations owner;

    public SpanSizeProvider(Creations activity, int type) {

        this.type = type;
        this.owner = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (type) {
            case 0: {
                int viewType = this.owner.adapter.getItemViewType(position);
                if (viewType != 0) {
                    return viewType != 1 ? -1 : 2;
                } else {
                    return 1;
                }
            }
            // View type 0 leaves this block and reaches the final return 1.
            default: {
                int viewType = this.owner.adapter.getItemViewType(position);
                if (viewType != 0) {
                    return viewType != 1 ? -1 : 2;
                }

            }
        }
        return 1;
    }

}
