/*
 * Robolectric tests for saving the edited video and sharing the result. Each test first points
 * SplashScreen's static folder paths at the current test's storage. It then builds MainActivity
 * through startEditor, clicks save and uses waitFor to poll the main looper until the export
 * either starts VideoShare or shows an error. The first test checks the written file's frame size
 * with the external ffprobe tool, so that program must be on the PATH. The last test opens
 * VideoShare directly on an empty file and inspects the intents its share buttons send.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import org.robolectric.util.ReflectionHelpers;
import java.util.HashMap;
import androidx.core.content.FileProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.ui.SongInfo;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    /**
     * The application of the running test, used by every helper to reach that test's files folder
     * and raw resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void folders() {
        // FileProvider caches its roots per process, but each Robolectric test has its own storage folder
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The static paths are set before any activity is built, so the screens see this test's
        // folders. statusFolderPath ends with a slash because the assertions below append
        // savedVideos/ to it directly.
        SplashScreen.filesDirPath = app.getFilesDir().getAbsolutePath();
        SplashScreen.statusFolderPath = Environment.getExternalStorageDirectory() + "/Movies/Name Video Maker status/";
        // mkdirs returns false without failing when the folder already exists, so running this
        // before every test causes no error.
        new File(SplashScreen.statusFolderPath).mkdirs();
    }

    /**
     * Builds MainActivity with the two extras it reads: a SongInfo whose first argument is the
     * video path, and the name text. setup() drives it through create, start and resume. The
     * one-second idle then runs main-looper tasks posted up to that far ahead, before the test
     * clicks anything.
     */
    private MainActivity startEditor(String videoPath) {
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("selected_animation", new SongInfo(videoPath, "anim1", ""))
                .putExtra("name", "Ali");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }

    /**
     * Polls for up to 60 seconds of real time. Each round advances the paused main looper by 50 ms
     * so callbacks posted by the export run, then sleeps 50 ms so background threads can progress.
     * If the condition never holds, the final assert fails the test instead of returning silently.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search of the view tree that returns the first TextView whose text equals the
     * given text exactly, or null if none matches. It finds messages that appear as views in the
     * layout rather than as toasts.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void exportWritesVideoReportsProgressAndOpensShare() throws Exception {
        // The raw video is copied to a real file because the editor receives a file path, not a
        // resource id.
        File video = new File(app.getFilesDir(), "anim1");
        try (InputStream in = app.getResources().openRawResource(R.raw.anim1)) {
            Files.copy(in, video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Robolectric's retriever does no decoding, so the duration for this exact data source is
        // registered up front. The duration key is in milliseconds, so the retriever reports a
        // 2000 ms video.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        MainActivity activity = startEditor(video.getPath());

        // Save shows the progress dialog before the export finishes, so the dialog can be asserted
        // right after the click.
        activity.findViewById(R.id.save).performClick();
        assertTrue(activity.downloadDialog.isShowing());
        // peek leaves the started intent in place, so getNextStartedActivity below can still
        // consume it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShare.class.getName(), next.getComponent().getClassName());
        String out = next.getStringExtra("path");
        // The export must be written inside the savedVideos subfolder of the status folder set in
        // folders().
        assertTrue(out.startsWith(SplashScreen.statusFolderPath + "savedVideos/"));
        // ffprobe prints the first video stream's size as WIDTHxHEIGHT. This checks the frame size
        // actually encoded in the file, not a value the app reports.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", out).start();
        assertEquals("320x532", new Scanner(probe.getInputStream()).nextLine().trim());
        // percentText holds text such as 73%. Removing the sign and parsing gives the last
        // progress shown; 50 or more means progress was reported at least halfway before the share
        // screen opened.
        int percent = Integer.parseInt(activity.percentText.getText().toString().replace("%", ""));
        assertTrue(percent >= 50);
        assertFalse(activity.downloadDialog.isShowing());
    }

    @Test
    public void failedExportShowsErrorAndSaveWorksAgain() throws Exception {
        // The video path names a file that is never created, so the export cannot succeed later
        // either.
        MainActivity activity = startEditor(new File(app.getFilesDir(), "missing.mp4").getPath());
        View content = activity.findViewById(android.R.id.content);
        // filesDirPath now points at a folder that does not exist, which makes the first save fail
        // at once with a toast.
        SplashScreen.filesDirPath = new File(app.getFilesDir(), "missing").getPath();
        activity.findViewById(R.id.save).performClick();
        assertEquals("Something went Wrong", ShadowToast.getTextOfLatestToast());
        // Restoring the real files folder lets the second save start. The missing source video
        // then makes that export fail, and the failure appears as a message in the layout.
        SplashScreen.filesDirPath = app.getFilesDir().getAbsolutePath();

        activity.findViewById(R.id.save).performClick();
        Dialog first = activity.downloadDialog;
        waitFor(() -> findText(content, "Found Unknown issue") != null);
        // The dialog from the failed export must have been dismissed.
        assertFalse(first.isShowing());

        activity.findViewById(R.id.save).performClick();
        // A third save must create a new dialog rather than reuse the dismissed one, so a failed
        // export leaves save usable. The final wait lets this attempt end so no export is still
        // running when the test finishes.
        assertNotSame(first, activity.downloadDialog);
        assertTrue(activity.downloadDialog.isShowing());
        waitFor(() -> !activity.downloadDialog.isShowing());
    }

    @Test
    public void shareSendsTheFileUriAndMissingAppSaysSo() throws Exception {
        // An empty file is enough, because sharing needs only the path, not valid video content.
        File video = new File(SplashScreen.statusFolderPath + "savedVideos/1.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        VideoShare share = Robolectric.buildActivity(VideoShare.class, new Intent(app, VideoShare.class).putExtra("path", video.getPath())).setup().get();

        share.findViewById(R.id.share_all).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // FileProvider builds the URI from the provider authority and the root named movies,
        // followed by the path relative to that root. Matching this string shows the saved file
        // lies under the configured root.
        assertEquals("content://" + app.getPackageName() + ".provider/movies/savedVideos/1.mp4", uri.toString());

        // No other apps are installed under Robolectric, so the second share button finds no
        // target. It must start nothing and show the not-installed message in the layout.
        share.findViewById(R.id.share_whatsapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertTrue(findText(share.findViewById(android.R.id.content), "WhatsApp is not currently installed on your phone") != null);
    }
}
