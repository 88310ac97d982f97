/*
 * Robolectric tests drive StartPage through its name dialog, the fetch of the animation list, the
 * offline fallback to bundled songs, the drawer menu and the back-press exit. setUp points
 * SplashScreen's static baseUrl at a free local port and clears the static cachedItems, so no test
 * inherits another's server or list. Tests that need data call startServer, which runs serve.py
 * with python3 on that port. The other tests start no server, so every request to the port is
 * refused.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import app.ui.SongInfo;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Process server;
    private StartPage page;
    private int port;

    @Before
    public void setUp() throws Exception {
        // Binding port 0 makes the OS pick a free port; the socket is closed straight away so the
        // server process can bind the same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Every URL the page builds goes here; with no server started the connection is refused,
        // which failedListRequestDismissesAndSays relies on.
        SplashScreen.baseUrl = "http://127.0.0.1:" + port + "/";
        SplashScreen.filesDirPath = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        SplashScreen.defaultSongsDir = tmp.newFolder("defaultsongs");
        // cachedItems is static and outlives a test within the JVM, so clearing it makes the count
        // of 2 in the online test start from empty.
        StartPage.cachedItems.clear();
    }

    @After
    public void tearDown() {
        // server is null unless startServer ran in this test.
        if (server != null) server.destroy();
    }

    private void startServer() throws Exception {
        // The output is discarded rather than piped, so the child can never block on a full pipe
        // that nobody reads.
        server = new ProcessBuilder("python3", "stubs/server/serve.py", String.valueOf(port)).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The server counts as ready once a plain TCP connect succeeds.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round advances the main looper by 50 ms, running posted callbacks, and sleeps 50 ms
        // of real time for background threads; 200 rounds give about 10 s of wall-clock time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** Start, the name dialog, OK with the given name. */
    private void enterName(String name) {
        page.startButton.performClick();
        // Advances the looper clock by a second so anything the click posted with a delay runs
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(name);
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String snackbarText() {
        // Finds the Snackbar's text view in the decor view; null means no snackbar is showing.
        TextView text = page.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private ArrayList<SongInfo> animationsItems(Intent intent) {
        assertEquals(Animations.class.getName(), intent.getComponent().getClassName());
        // Unchecked cast: the list travels as a Serializable under "ARRAYLIST" inside the "BUNDLE"
        // extra.
        return (ArrayList<SongInfo>) intent.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
    }

    @Test
    public void emptyNameShowsMessage() {
        page = Robolectric.buildActivity(StartPage.class).setup().get();
        enterName("");
        assertEquals("Please Enter Text..", snackbarText());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void failedListRequestDismissesAndSays() throws Exception {
        page = Robolectric.buildActivity(StartPage.class).setup().get();
        enterName("Ann");
        waitFor(() -> "Some thing went wrong try again later".equals(snackbarText()));
        assertFalse(page.progressDialog.isShowing());
    }

    @Test
    public void onlineOpensAnimationsWithServerListAndFillsStickersOnce() throws Exception {
        startServer();
        page = Robolectric.buildActivity(StartPage.class).setup().get();
        waitFor(() -> page.mainAds.size() == 3);
        assertEquals(View.GONE, page.gridCard.getVisibility());
        // The second round is served from cachedItems; its size staying 2 in both rounds shows the
        // list is filled once, not appended again.
        for (int round = 0; round < 2; round++) {
            enterName("Ann");
            waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals("Ann", intent.getStringExtra("name"));
            ArrayList<SongInfo> items = animationsItems(intent);
            assertEquals(4, items.size());
            // Item 1 is a file already on disk. Item 2 comes from the server, with title holding
            // the video URL, url the bare name and localPath the thumbnail URL.
            assertTrue(new File(items.get(1).title).isFile());
            assertEquals(SplashScreen.baseUrl + "videos/anim3.mp4", items.get(2).title);
            assertEquals("anim3", items.get(2).url);
            assertEquals(SplashScreen.baseUrl + "thumbs/anim3.png", items.get(2).localPath);
            assertEquals(2, StartPage.cachedItems.size());
            assertEquals(SplashScreen.baseUrl + "icons/stars.png", StartPage.cachedItems.get(1).iconUrl);
        }
    }

    @Test
    public void offlineOpensAnimationsWithBundledItems() {
        page = Robolectric.buildActivity(StartPage.class).setup().get();
        // A null active network makes the page take its offline path.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        enterName("Ann");
        // No waitFor here: going offline, Animations has already been started by the end of
        // enterName.
        ArrayList<SongInfo> items = animationsItems(shadowOf(page).getNextStartedActivity());
        assertEquals(2, items.size());
        assertTrue(new File(items.get(0).title).length() > 0);
        assertTrue(new File(SplashScreen.defaultSongsDir, "song2.mp3").length() > 0);
    }

    @Test
    public void drawerItems() throws Exception {
        startServer();
        page = Robolectric.buildActivity(StartPage.class).setup().get();
        page.findViewById(R.id.menu_button).performClick();
        // Forty steps of 20 ms, each drawing the decor view, because DrawerLayout advances its
        // slide animation while drawing.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            page.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(page.drawerLayout.isDrawerOpen(GravityCompat.START));
        NavigationView nav = page.findViewById(R.id.nav_view);

        nav.getMenu().performIdentifierAction(R.id.rate_nav, 0);
        Intent rate = shadowOf(page).getNextStartedActivity();
        assertEquals("market://details?id=" + page.getPackageName(), rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());

        nav.getMenu().performIdentifierAction(R.id.share_nav, 0);
        // The share intent is wrapped in a chooser, so the text is on the inner intent under
        // EXTRA_INTENT.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + page.getPackageName()));

        nav.getMenu().performIdentifierAction(R.id.creations, 0);
        assertEquals(Creations.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        nav.getMenu().performIdentifierAction(R.id.more_nav, 0);
        // Before moreAppsLink has been fetched from the server, tapping More starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
        waitFor(() -> page.moreAppsLink != null);
        nav.getMenu().performIdentifierAction(R.id.more_nav, 0);
        assertEquals("market://search?q=pub:Example", shadowOf(page).getNextStartedActivity().getDataString());

        nav.getMenu().performIdentifierAction(R.id.exit, 0);
        assertTrue(shadowOf(page).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void backTwiceExits() {
        page = Robolectric.buildActivity(StartPage.class).setup().get();
        page.onBackPressed();
        // Three seconds outlast the window the first press opened, so the next press counts as a
        // first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        // A press right after the previous one, inside the window, finishes the activity.
        assertTrue(page.isFinishing());
    }
}
