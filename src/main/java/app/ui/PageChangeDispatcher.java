/*
 * Keeps StickerActivity's tab strip in step with its ViewPager2: each selected page selects the
 * tab at the same index.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StickerActivity;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final StickerActivity activity;

    public PageChangeDispatcher(StickerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.selectTab(activity.tabLayout.getTabAt(position));
    }
}
