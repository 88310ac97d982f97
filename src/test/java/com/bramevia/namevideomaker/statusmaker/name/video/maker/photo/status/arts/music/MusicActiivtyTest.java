/*
 * Robolectric tests for MusicActiivty, a song picker with three bottom-navigation tabs. The
 * default tab lists a local folder, the SD-card tab lists the media store, and the cloud tab lists
 * a server's songs and downloads them into a folder. setUp points SplashScreen's static song
 * folders and server address at fresh values and clears static fragment instances and the song
 * list, which outlive each activity and would otherwise leak between tests. Tests click rows in
 * each tab's RecyclerView and check that previews play through the adapter's MediaPlayer and are
 * released on switching rows or tabs. They also check that tapping a card opens RingEditActivity
 * for a result that is forwarded to the caller. StubServer is started by one test and stopped once
 * after the class.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.AudioListFragment;
import app.ui.RingtoneAdapter;
import app.ui.SdCardAudioFragment;
import app.ui.SongsFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicActiivtyTest {
    /**
     * Gives each test new song folders, which JUnit deletes after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's music: rows added with insert(), read back by query(). */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. A test must assign it
         * before inserting. query hands out this same cursor object, so the test can see whether
         * the app closed it.
         */
        static MatrixCursor rows;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        @Override public Uri insert(Uri u, ContentValues v) {
            // Values must follow the column order of the cursor built in the SD-card test (_id,
            // title, _data, _display_name, duration). Every row gets id 1.
            rows.addRow(new Object[]{1L, v.get("title"), v.get("_data"), v.get("_display_name"), v.get("duration")});
            return u;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The folders the default and cloud tabs read from, newly created for each test.
     */
    private File defaultDir;
    private File cloudDir;

    @Before
    public void setUp() throws Exception {
        defaultDir = tmp.newFolder("defaultsongs");
        cloudDir = tmp.newFolder("cloud_songs");
        SplashScreen.defaultSongsDir = defaultDir;
        SplashScreen.cloudSongsDir = cloudDir;
        // The address comes from the app's own resources, so the cloud test can start StubServer
        // on that URL's port.
        SplashScreen.baseUrl = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        // The fragments keep static instance fields and SongsFragment keeps a static song list.
        // Clearing them stops one test's fragments or songs from reaching the next.
        AudioListFragment.instance = null;
        SongsFragment.instance = null;
        SdCardAudioFragment.instance = null;
        SongsFragment.songs.clear();
        // assertEditorStarted expects exactly this value in the editor intent's duration extra.
        MainActivity.lastTimestamp = 7000L;
        // Every data source reports a 2000 ms length with no preparation delay, so previews can
        // prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /**
     * Polls up to 400 times. Each round advances the main looper by 50 ms and sleeps 25 ms, giving
     * background work about 10 seconds of real time. The final assert fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Waits until the RecyclerView has bound a holder at that position, since a list may fill
     * asynchronously, then returns the row's view. Tests fetch rows again after each click because
     * a rebind can replace the view.
     */
    private static View row(Activity activity, int listId, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Switches tabs the way a user tap would, then idles so the resulting fragment transaction
     * runs.
     */
    private static void select(Activity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * END is the state after release(), so this proves the old player was released, not just
     * paused or stopped.
     */
    private static void assertReleased(MediaPlayer player) {
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Checks that a card tap started RingEditActivity for a result, with the song path as music
     * and lastTimestamp as duration. The wait covers songs that must be downloaded first.
     */
    private static void assertEditorStarted(Activity activity, String music) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RingEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(music, editor.getStringExtra("music"));
        assertEquals(7000L, editor.getLongExtra("duration", 0));
    }

    @Test
    public void defaultTabListsPreviewsStopsOnLeavingAndPicksSong() throws Exception {
        // 3000 bytes must show as Size 2 KB. 3000 / 1024 is about 2.93, so the size is counted in
        // 1024-byte units and truncated.
        File song = new File(defaultDir, "a.mp3");
        Files.write(song.toPath(), new byte[3000]);
        Files.write(new File(defaultDir, "b.mp3").toPath(), new byte[10]);
        ActivityController<MusicActiivty> controller = Robolectric.buildActivity(MusicActiivty.class).setup();
        MusicActiivty activity = controller.get();
        View first = row(activity, R.id.trimmed_recyclerview, 0);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.trimmed_recyclerview)).getAdapter().getItemCount());
        assertEquals("a.mp3", ((TextView) first.findViewById(R.id.ringtone_title)).getText().toString());
        assertEquals("Size 2 KB", ((TextView) first.findViewById(R.id.size)).getText().toString());

        // Playing row 0 creates the adapter's player, whose data source is the absolute path
        // parsed as a URI.
        first.findViewById(R.id.play_button).performClick();
        RingtoneAdapter adapter = AudioListFragment.instance.adapter;
        assertTrue(adapter.player.isPlaying());
        assertEquals(DataSource.toDataSource(activity, Uri.parse(song.getAbsolutePath())), shadowOf(adapter.player).getDataSource());
        MediaPlayer previous = adapter.player;
        // Playing a different row must release the previous player before creating a new one.
        row(activity, R.id.trimmed_recyclerview, 1).findViewById(R.id.play_button).performClick();
        assertReleased(previous);
        previous = adapter.player;
        // Tapping the row that is already playing stops it: the player is released and the field
        // becomes null.
        row(activity, R.id.trimmed_recyclerview, 1).findViewById(R.id.play_button).performClick();
        assertNull(adapter.player);
        assertReleased(previous);

        row(activity, R.id.trimmed_recyclerview, 0).findViewById(R.id.play_button).performClick();
        previous = adapter.player;
        // Switching tabs alone must stop and release the running preview.
        select(activity, R.id.nav_sdcard);
        assertNull(adapter.player);
        assertReleased(previous);

        select(activity, R.id.nav_default);
        row(activity, R.id.trimmed_recyclerview, 0).findViewById(R.id.card).performClick();
        assertEditorStarted(activity, song.getAbsolutePath());
        // The editor's result is fed back. The picker must then finish and forward the same audop
        // extra to its own caller.
        shadowOf(activity).receiveResult(new Intent(activity, RingEditActivity.class), Activity.RESULT_OK, new Intent().putExtra("audop", "/x/out.mp3"));
        assertTrue(activity.isFinishing());
        assertEquals("/x/out.mp3", shadowOf(activity).getResultIntent().getStringExtra("audop"));
    }

    @Test
    public void aSecondScreenWhileTheFirstIsOpenGetsItsOwnTabs() {
        // All three activities share the static fragment fields. The test checks that the second
        // activity gets its own attached fragment instead of reusing the first one's, and that
        // each activity's container holds a distinct fragment.
        MusicActiivty first = Robolectric.buildActivity(MusicActiivty.class).setup().get();
        select(first, R.id.nav_sdcard);
        MusicActiivty second = Robolectric.buildActivity(MusicActiivty.class).setup().get();
        MusicActiivty third = Robolectric.buildActivity(MusicActiivty.class).setup().get();
        select(second, R.id.nav_sdcard);

        assertTrue(second.currentFragment.isAdded());
        assertNotSame(first.currentFragment, second.currentFragment);
        assertNotSame(second.getSupportFragmentManager().findFragmentById(R.id.container), third.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void sdCardTabListsMediaStoreMusicPreviewsFullPathAndPicks() throws Exception {
        // A new cursor for each test, with columns in the order Media.insert writes them.
        Media.rows = new MatrixCursor(new String[]{"_id", "title", "_data", "_display_name", "duration"});
        // Registers Media under the media store authority, so the app's queries and this test's
        // insert on the audio URI reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        File song = tmp.newFile("Song One.mp3");
        ContentValues values = new ContentValues();
        values.put("title", "Song One");
        values.put("_data", song.getAbsolutePath());
        values.put("_display_name", "Song One.mp3");
        values.put("duration", 65000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // Only the inserted song's path gets media info. The play assertion below therefore shows
        // that the preview uses that exact path.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> ds.equals(DataSource.toDataSource(song.getAbsolutePath())) ? new ShadowMediaPlayer.MediaInfo(2000, 0) : null);

        MusicActiivty activity = Robolectric.buildActivity(MusicActiivty.class).setup().get();
        select(activity, R.id.nav_sdcard);
        View first = row(activity, R.id.sd_card_recyclerView, 0);
        assertEquals("Song One.mp3", ((TextView) first.findViewById(R.id.ringtone_title)).getText().toString());
        // 65000 ms must show as 01:05: 65 seconds is one minute and five seconds, each part padded
        // to two digits.
        assertEquals("01:05", ((TextView) first.findViewById(R.id.duration)).getText().toString());
        // The app must close the cursor after reading it. This is visible here because query
        // returned this same rows object.
        assertTrue(Media.rows.isClosed());

        first.findViewById(R.id.play_button).performClick();
        assertTrue(SdCardAudioFragment.instance.adapter.player.isPlaying());
        row(activity, R.id.sd_card_recyclerView, 0).findViewById(R.id.card).performClick();
        assertEditorStarted(activity, song.getAbsolutePath());
    }

    @Test
    public void cloudTabListsServerSongsDownloadsThenPicks() throws Exception {
        // The server listens on the port of the app's server URL, so the cloud tab's requests
        // reach it.
        StubServer.start(Uri.parse(SplashScreen.baseUrl).getPort());
        // Seeds the cloud folder with one song that is already downloaded. tone1 is not copied, so
        // its row must offer a download.
        Files.copy(new File("stubs/server/files/songs/tone2.mp3").toPath(), new File(cloudDir, "tone2.mp3").toPath());
        MusicActiivty activity = Robolectric.buildActivity(MusicActiivty.class).setup().get();
        select(activity, R.id.nav_cloud);
        // The server's list arrives asynchronously. Three is the number of songs it returns.
        waitFor(() -> SongsFragment.songs.size() == 3);
        View first = row(activity, R.id.default_recyeclerView, 0);
        assertEquals("tone1.mp3", ((TextView) first.findViewById(R.id.ringtone_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.download_lay).getVisibility());
        // The latest dialog must have been shown and already dismissed by the time the list is
        // displayed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(ShadowDialog.getShownDialogs().contains(progress));
        assertFalse(progress.isShowing());

        // tone1 is not yet local, so the tap downloads it into cloudDir and opens the editor on
        // that copy. The equal length shows the whole file was written, and the row then hides its
        // download layout.
        first.findViewById(R.id.card).performClick();
        File downloaded = new File(cloudDir, "tone1.mp3");
        assertEditorStarted(activity, downloaded.getAbsolutePath());
        assertEquals(new File("stubs/server/files/songs/tone1.mp3").length(), downloaded.length());
        assertEquals(View.GONE, row(activity, R.id.default_recyeclerView, 0).findViewById(R.id.download_lay).getVisibility());

        // Previews on the cloud tab follow the same rules: another row releases the old player,
        // and the same row stops it.
        row(activity, R.id.default_recyeclerView, 0).findViewById(R.id.play_button).performClick();
        RingtoneAdapter adapter = SongsFragment.instance.adapter;
        MediaPlayer playing = adapter.player;
        assertTrue(playing.isPlaying());
        row(activity, R.id.default_recyeclerView, 1).findViewById(R.id.play_button).performClick();
        assertReleased(playing);
        playing = adapter.player;
        row(activity, R.id.default_recyeclerView, 1).findViewById(R.id.play_button).performClick();
        assertNull(adapter.player);
        assertReleased(playing);
    }

    @Test
    public void cloudTabOfflineListsDownloadedSongs() throws Exception {
        // With no active network the server cannot be reached, so the cloud tab must list the
        // files already in cloudDir.
        Files.write(new File(cloudDir, "kept.mp3").toPath(), new byte[10]);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MusicActiivty activity = Robolectric.buildActivity(MusicActiivty.class).setup().get();
        select(activity, R.id.nav_cloud);
        View first = row(activity, R.id.default_recyeclerView, 0);
        assertEquals("kept.mp3", ((TextView) first.findViewById(R.id.ringtone_title)).getText().toString());
    }

    @Test
    public void changeSongOpensPickerWhoseInfoShowsAndBackReturnsNothing() throws Exception {
        // The audio permission is granted up front, so change song starts the picker at once, with
        // request code 900.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MainActivity editor = EditorTest.open();
        editor.findViewById(R.id.change_song_btn).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(900, picker.requestCode);
        assertEquals(MusicActiivty.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is built from the exact intent the editor sent.
        MusicActiivty activity = Robolectric.buildActivity(MusicActiivty.class, picker.intent).setup().get();
        activity.findViewById(R.id.info).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.btn_ok).performClick();
        assertFalse(info.isShowing());
        // Back must finish the picker with RESULT_CANCELED, so the caller receives no song.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /**
     * Runs once after every test in the class, including runs where the cloud test never started
     * the server.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }
}
