package app.ui;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;

/**
 * Used by Animations; maps the grid's item types to sizes.
 */
public final class AnimationPagerAdapter extends androidx.fragment.app.g_2 {
    public final int type;
    public final Animations animations;

    public AnimationPagerAdapter(Animations animations, int type) {
        super(7);
        this.type = type;
        this.animations = animations;
    }

    @Override
    public final int m(int position) {
        switch (type) {
            case 0:
                int viewType = animations.gridAdapter.c(position);
                if (viewType == 0) {
                    return 1;
                }
                return viewType != 1 ? -1 : 2;
            default:
                int itemType = animations.gridAdapter.c(position);
                if (itemType == 0) {
                    return 1;
                }
                return itemType != 1 ? -1 : 2;
        }
    }
}
