/*
 * Tab listener for StickerActivity that moves the ViewPager2 to the tapped tab's index; with
 * PageChangeDispatcher going the other way, tabs and pages stay in step.
 */
package app.ui;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StickerActivity;
import com.google.android.material.tabs.TabLayout;

public final class StickerListener implements TabLayout.OnTabSelectedListener {
    public final StickerActivity activity;

    public StickerListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
