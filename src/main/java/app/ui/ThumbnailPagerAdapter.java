package app.ui;

import android.os.Bundle;

import sticker.StickerGroup;

import java.util.ArrayList;

/**
 * Mode 0 creates one StickerFragment per StickerGroup in the list. Mode 1 creates a single page
 * from an int[].
 */
public final class ThumbnailPagerAdapter extends androidx.viewpager2.adapter.c_2 {
    public final int mode;
    public Object data;

    public ThumbnailPagerAdapter(androidx.fragment.app.f0_2 manager, androidx.lifecycle.t_2 lifecycle) {
        super(manager, lifecycle);
        // This constructor leaves data null, so data must hold an int[] before the page is
        // created.
        mode = 1;
    }

    @Override
    public final StickerFragment o(int position) {
        switch (mode) {
            case 0:
                ArrayList list = ((StickerGroup) ((ArrayList) data).get(position)).stickers;
                StickerFragment fragment = new StickerFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("someInt", list);
                // "type" tells StickerFragment what "someInt" holds: a parcelable list or an int
                // array.
                bundle.putString("type", "ArrayList");
                fragment.F(bundle);

                return fragment;
            default:
                fragment = new StickerFragment();
                bundle = new Bundle();
                bundle.putIntArray("someInt", (int[]) data);
                bundle.putString("type", "intArray");
                fragment.F(bundle);
                return fragment;
        }
    }

    @Override
    public final int a() {
        switch (mode) {
            case 0:
                // In mode 0 the page count equals the number of groups.
                return ((ArrayList) data).size();
            default:
                return 1;
        }
    }

    public ThumbnailPagerAdapter(androidx.fragment.app.f0_2 manager, androidx.lifecycle.t_2 lifecycle, ArrayList data) {
        super(manager, lifecycle);
        mode = 0;
        this.data = data;
    }
}
