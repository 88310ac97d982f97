package app.ui;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Creations;

public final class SpanSizeProvider extends androidx.fragment.app.g_2 {
    public final int type;
    public final Creations owner;

    public SpanSizeProvider(Creations activity, int type) {

        super(7);
        this.type = type;
        this.owner = activity;
    }

    /**
     * View type 0 spans 1, type 1 spans 2, and any other type returns -1. Both branches give the
     * same result, so type has no effect.
     */
    @Override
    public final int m(int position) {
        switch (type) {
            case 0: {
                int viewType = this.owner.adapter.c(position);
                if (viewType != 0) {
                    return viewType != 1 ? -1 : 2;
                } else {
                    return 1;
                }
            }
            default: {
                int viewType = this.owner.adapter.c(position);
                if (viewType != 0) {
                    return viewType != 1 ? -1 : 2;
                }

            }
        }
        return 1;
    }

}
