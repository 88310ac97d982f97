/*
 * Answers GridLayoutManager's span queries by asking the Animations screen's gridAdapter for the
 * view type at each position, so that adapter must already be set on the screen when the grid lays
 * out.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;

/**
 * Used by Animations; maps the grid's item types to sizes.
 */
public final class AnimationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final Animations animations;

    public AnimationSpanSizeLookup(Animations animations, int type) {
        this.type = type;
        this.animations = animations;
    }

    @Override
    public final int getSpanSize(int position) {
        // Both branches apply the same mapping whatever type holds: view type 0 takes 1 span, type
        // 1 takes 2, and any other type yields -1.
        switch (type) {
            case 0:
                int viewType = animations.gridAdapter.getItemViewType(position);
                if (viewType == 0) {
                    return 1;
                }
                return viewType != 1 ? -1 : 2;
            default:
                int itemType = animations.gridAdapter.getItemViewType(position);
                if (itemType == 0) {
                    return 1;
                }
                return itemType != 1 ? -1 : 2;
        }
    }
}
