/*
 * Robolectric tests of the Animations activity, which shows a grid of local and remote animation
 * items and passes the chosen one to MainActivity. setUp makes a temporary files folder with two
 * 10-byte local files and a thumbnail subfolder. It points the static SplashScreen paths at that
 * folder and at the server_url resource, then starts StubServer on that URL's port; stopServer
 * stops it once all tests end. start launches the activity with a Bundle of SongInfo items. row
 * and waitFor advance the main looper so background downloads and list layout can finish before
 * the tests assert.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SongInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AnimationsTest {
    /**
     * Gives each test a fresh folder that JUnit deletes afterwards, so downloaded files do not
     * carry over between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private File files;
    private String base;

    @Before
    public void setUp() throws Exception {
        files = tmp.newFolder("files");
        // The thumbnail subfolder keeps this exact spelling; the download test expects the fetched
        // png inside it.
        new File(files, "thumnails_folder").mkdir();
        Files.write(new File(files, "anim1").toPath(), new byte[10]);
        Files.write(new File(files, "anim2").toPath(), new byte[10]);
        // Animations reads these static fields, so they must be set before start launches it.
        SplashScreen.filesDirPath = files.getAbsolutePath();
        base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        SplashScreen.baseUrl = base;
        // Listens on the port taken from server_url, so every remote URL built from base reaches
        // the stub files.
        StubServer.start(Uri.parse(base).getPort());
    }

    /**
     * Local items come first, so remote names start at position 2. For example, start("anim3")
     * yields three items with anim3 at index 2, its title holding base + videos/anim3.mp4.
     */
    private Animations start(String... remote) {
        ArrayList<SongInfo> items = new ArrayList<>();
        items.add(new SongInfo(new File(files, "anim1").getAbsolutePath(), "anim1", ""));
        items.add(new SongInfo(new File(files, "anim2").getAbsolutePath(), "anim2", ""));
        for (String name : remote) {
            items.add(new SongInfo(base + "videos/" + name + ".mp4", name, base + "thumbs/" + name + ".png"));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARRAYLIST", items);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Animations.class)
                .putExtra("BUNDLE", bundle).putExtra("name", "Ann");
        // setup() takes the activity through create, start and resume, so the list is attached
        // before the test inspects it.
        return Robolectric.buildActivity(Animations.class, intent).setup().get();
    }

    @Test
    public void gridListsItemsAndTapDownloadsThenOpensEditorWithLocalPath() throws Exception {
        Animations activity = start("anim3");
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        // Local rows hide the download overlay and remote rows show it.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.download_lay).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.download_lay).getVisibility());

        row(activity, 0).findViewById(R.id.cardview).performClick();
        assertEditor(activity, new File(files, "anim1"));

        row(activity, 2).findViewById(R.id.cardview).performClick();
        // peek leaves the intent queued, so assertEditor can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        File video = new File(files, "anim3");
        assertEditor(activity, video);
        // The saved file must have the same length as the stub server's copy, which is read
        // relative to the working directory.
        assertEquals(new File("stubs/server/files/videos/anim3.mp4").length(), video.length());
        assertTrue(new File(files, "thumnails_folder/anim3.png").length() > 0);
        // After a download, the item's title changes from the URL to the local path.
        assertEquals(video.getAbsolutePath(), ((SongInfo) activity.items.get(2)).title);
    }

    @Test
    public void failedDownloadLeavesGridAsItWas() throws Exception {
        // No stub file exists under this name, so its download fails.
        Animations activity = start("missing");
        Object item = activity.items.get(2);
        row(activity, 2).findViewById(R.id.cardview).performClick();
        // The label changes at once, before any network work completes.
        assertEquals("Downloading", text(row(activity, 2), R.id.downloading_text));

        // The row can be rebound while waiting, so the holder is looked up again on each check.
        waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(2) != null
                && text(activity.recyclerView.findViewHolderForAdapterPosition(2).itemView, R.id.downloading_text).equals("Download"));
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.download_imag).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.download_lay).getVisibility());
        // The list keeps the very same object, and nothing is written or launched.
        assertSame(item, activity.items.get(2));
        assertFalse(new File(files, "missing").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreReloadsTheListOnceBackOnlineAndComesBackOnError() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity treat itself as offline and show the more
        // button.
        shadowOf(cm).setActiveNetworkInfo(null);
        Animations activity = start();
        assertEquals(View.VISIBLE, activity.more.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // Nothing listens on a port that freePort returns, so the list request fails.
        SplashScreen.baseUrl = "http://127.0.0.1:" + freePort() + "/";
        activity.more.performClick();
        assertEquals(View.GONE, activity.more.getVisibility());
        // On failure the button reappears and the progress dialog closes, leaving only the two
        // local items.
        waitFor(() -> activity.more.getVisibility() == View.VISIBLE && !activity.progressDialog.isShowing());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        SplashScreen.baseUrl = base;
        activity.more.performClick();
        // With the stub server, the reload adds two remote entries, giving 4 rows with anim3 first
        // among them.
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 4);
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.GONE, activity.more.getVisibility());
        assertEquals(base + "videos/anim3.mp4", ((SongInfo) activity.items.get(2)).title);
        assertEquals(View.VISIBLE, row(activity, 3).findViewById(R.id.download_lay).getVisibility());
    }

    /**
     * Takes the next started intent off the queue, so each call checks a different launch.
     */
    private static void assertEditor(Animations activity, File video) {
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Ann", editor.getStringExtra("name"));
        assertEquals(video.getAbsolutePath(), ((SongInfo) editor.getSerializableExtra("selected_animation")).title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A holder exists only after the RecyclerView has laid out that position, so this waits for
     * it.
     */
    private static View row(Animations activity, int position) throws InterruptedException {
        RecyclerView list = activity.recyclerView;
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs up to 400 rounds. Each round advances the looper by 50 ms and sleeps 25 ms so worker
     * threads can run, for about 10 s of real time at most. The final assert fails the test on
     * timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Binding port 0 lets the system choose an unused port, which is released again when the
     * socket closes.
     */
    private static int freePort() throws Exception {
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }
}
