/*
 * Robolectric tests cover StickerActivity and how MainActivity uses the result. Offline, it shows
 * one bundled Birthday tab and returns the picked index. Online, it fetches albums from the server
 * on port 8080, keeps them in StartPage.cachedItems for the next opening, keeps tabs and pages in
 * step, and returns a sticker's URL. The editor turns either kind of result into a StickerView
 * that its delete button removes. StubServer is started on demand and shared by the tests, and
 * stopped once after the class.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SongInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    /**
     * URL returned for the first Hearts sticker; its host and port must match baseUrl in setUp.
     */
    static final String HEART = "http://127.0.0.1:8080/stickers/hearts/1.png";

    @Before
    public void setUp() {
        StartPage.cachedItems.clear();
        // Must agree with StubServer.start(8080), since the tests use a fixed port here rather
        // than a free one.
        SplashScreen.baseUrl = "http://127.0.0.1:8080/";
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 50 ms looper time plus 25 ms real sleep, about 10 s of wall-clock
        // time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @AfterClass
    public static void stopServer() {
        // stop ends the server process only if this JVM started it.
        StubServer.stop();
    }

    static ImageView sticker(StickerActivity activity, int position) throws InterruptedException {
        // The grid sits inside a pager page that may not exist right after setup.
        waitFor(() -> activity.findViewById(R.id.sticker_recycleview) != null);
        RecyclerView grid = activity.findViewById(R.id.sticker_recycleview);
        // A view holder exists only once the RecyclerView has laid out that position.
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageview);
    }

    static String title(StickerActivity activity, int tab) {
        // Online tabs use custom views, so the title is read from the view's title TextView rather
        // than from Tab.getText.
        return ((TextView) activity.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.title)).getText().toString();
    }

    static StickerView stickerIn(MainActivity main) {
        ViewGroup container = main.stickerContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            // Returns the first StickerView in the container, or null when none is left.
            if (container.getChildAt(i) instanceof StickerView) return (StickerView) container.getChildAt(i);
        }
        return null;
    }

    static MainActivity editor() {
        // The animation path does not exist. The editor only needs these extras to start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("selected_animation", new SongInfo("/nonexistent/anim.mp4", "anim.mp4", ""))
                .putExtra("name", "Sam");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void offlineShowsBundledBirthdayStickersAndReturnsTheIndex() throws Exception {
        // Set before the activity is built, so StickerActivity sees no network when it decides
        // what to show.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        assertEquals(1, activity.tabLayout.getTabCount());
        assertEquals("Birthday", activity.tabLayout.getTabAt(0).getText().toString());
        ImageView third = sticker(activity, 2);
        // The bundled Birthday set holds 10 stickers.
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.sticker_recycleview)).getAdapter().getItemCount());
        third.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // An offline pick returns the int position under "pos": here 2, the third sticker.
        assertEquals(2, shadow.getResultIntent().getIntExtra("pos", -1));
    }

    @Test
    public void onlineFetchesAlbumsThenReusesThemTabsFollowPagesAndPickReturnsTheUrl() throws Exception {
        StubServer.start(8080);
        StickerActivity first = Robolectric.buildActivity(StickerActivity.class).setup().get();
        // The progress dialog is shown while the album list is being fetched.
        assertTrue(ShadowDialog.getShownDialogs().contains(first.progressDialog));
        waitFor(() -> first.tabLayout.getTabCount() == 2);
        assertFalse(first.progressDialog.isShowing());
        assertEquals("Hearts", title(first, 0));
        assertEquals("Stars", title(first, 1));

        // A second activity reads the albums the first one put into cachedItems, so its two tabs
        // exist straight after setup with no wait.
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("Stars", title(activity, 1));
        ImageView icon = activity.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.icon);
        // Tab icons load in the background, so the test waits until a drawable is set.
        waitFor(() -> icon.getDrawable() != null);
        // Moving the pager must select the matching tab, and selecting a tab must move the pager
        // back.
        activity.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.tabLayout.getSelectedTabPosition());
        activity.tabLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.viewPager.getCurrentItem());

        ImageView heart = sticker(activity, 0);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.sticker_recycleview)).getAdapter().getItemCount());
        // Waits until the image is neither empty nor the loading placeholder, comparing constant
        // states because each getDrawable call returns a new Drawable.
        waitFor(() -> heart.getDrawable() != null && heart.getDrawable().getConstantState()
                != activity.getResources().getDrawable(R.drawable.loading).getConstantState());
        heart.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // An online pick returns the sticker URL as a String under the same "pos" key used for
        // offline indexes.
        assertEquals(HEART, shadowOf(activity).getResultIntent().getStringExtra("pos"));
    }

    @Test
    public void pickedStickersAreAddedToTheEditorAndDeleteRemovesThem() throws Exception {
        StubServer.start(8080);
        MainActivity main = editor();
        main.findViewById(R.id.add_sticker_btn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(StickerActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(3000, request.requestCode);

        // An int "pos" gives a bundled sticker, marked by the hint "img-sticker".
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("pos", 0));
        StickerView bundled = stickerIn(main);
        assertNotNull(bundled);
        assertEquals("img-sticker", bundled.getHint());
        bundled.deleteImage.performClick();
        // Waits because the StickerView is removed after the click rather than during it.
        waitFor(() -> stickerIn(main) == null);

        // A String "pos" makes the editor load the image from the URL, so the StickerView appears
        // only after that load.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("pos", HEART));
        waitFor(() -> stickerIn(main) != null);
        assertEquals(View.VISIBLE, stickerIn(main).getVisibility());
    }
}
