/*
 * Supplies StickerFragment pages to a ViewPager2, passing each page's data in the fragment
 * arguments under the key someInt, with a type string naming its form. The constructor used fixes
 * mode, and with it how data is read.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import d3.AlbumItem;

import java.util.ArrayList;

/**
 * Mode 0 creates one StickerFragment per AlbumItem in the list. Mode 1 creates a single page
 * from an int[].
 */
public final class ThumbnailPagerAdapter extends FragmentStateAdapter {
    public final int mode;
    /**
     * An ArrayList of AlbumItem in mode 0; in mode 1 it stays null until assigned and must then be
     * an int[].
     */
    public Object data;

    public ThumbnailPagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
        super(manager, lifecycle);
        mode = 1;
    }

    @Override
    public final StickerFragment createFragment(int position) {
        switch (mode) {
            case 0:
                ArrayList list = ((AlbumItem) ((ArrayList) data).get(position)).stickers;
                StickerFragment fragment = new StickerFragment();
                Bundle bundle = new Bundle();
                // Both modes use the same key, and only the type string tells the two forms apart.
                bundle.putParcelableArrayList("someInt", list);
                bundle.putString("type", "ArrayList");
                fragment.setArguments(bundle);

                return fragment;
            default:
                fragment = new StickerFragment();
                bundle = new Bundle();
                bundle.putIntArray("someInt", (int[]) data);
                bundle.putString("type", "intArray");
                fragment.setArguments(bundle);
                return fragment;
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                // One page per list entry, so three albums give three pages, and createFragment
                // indexes the same list by position.
                return ((ArrayList) data).size();
            default:
                return 1;
        }
    }

    public ThumbnailPagerAdapter(FragmentManager manager, Lifecycle lifecycle, ArrayList data) {
        super(manager, lifecycle);
        mode = 0;
        this.data = data;
    }
}
