/*
 * Robolectric tests for the audio trimmer RingEditActivity and for the merge step in MainActivity.
 * They use real MP3s made by the external ffmpeg tool and check results with ffprobe, so both must
 * be on the PATH. mp3 writes a sine-tone file and registers its length with ShadowMediaPlayer, and
 * start launches the trimmer with the music path and a duration extra. waitFor pumps the main
 * looper against a wall-clock deadline. The tests cover saving a typed selection, the error dialog
 * each bad file shows, and adding a song to the chosen video.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ui.SongInfo;

@RunWith(RobolectricTestRunner.class)
public class RingEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates a 440 Hz tone of the given length at 64 kbps, overwriting any earlier file, and
     * waits for ffmpeg to exit before the file is used.
     */
    private File mp3(String name, int seconds) throws Exception {
        File file = new File(tmp.getRoot(), name);
        new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=f=440:d=" + seconds, "-b:a", "64k", file.getPath())
                .inheritIO().start().waitFor();
        // Robolectric does not decode media, so the player is told the length in ms: 3 seconds
        // becomes 3000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file;
    }

    /**
     * The start-of-input delimiter returns all of ffprobe's output as one token. When there are
     * several streams, their values come one per line.
     */
    private static String probe(String entries, String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-count_packets", "-show_entries", entries, "-of", "csv=p=0", path).start();
        return new Scanner(p.getInputStream()).useDelimiter("\\A").next().trim();
    }

    /**
     * Each round advances the looper 50 ms and sleeps 20 ms of real time, for up to 30 s in all.
     * The closing assert fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private RingEditActivity start(File song, long durationMs) {
        Intent intent = new Intent(app, RingEditActivity.class).putExtra("music", song.getPath()).putExtra("duration", durationMs);
        return Robolectric.buildActivity(RingEditActivity.class, intent).setup().get();
    }

    @Test
    public void loadsSongAndSavesTypedSelectionAsAudop() throws Exception {
        File song = mp3("song.mp3", 3);
        RingEditActivity activity = start(song, 2000);
        // Waits until the activity has set caption before reading the file details.
        waitFor(() -> activity.caption != null);

        // ffprobe counts one packet per MP3 frame, so the two counts must match.
        assertEquals(probe("stream=nb_read_packets", song.getPath()), String.valueOf(activity.soundFile.getNumFrames()));
        double length = Double.parseDouble(probe("format=duration", song.getPath()));
        // The length is shown with two decimals, so the expected text is formatted the same way.
        assertEquals("MP3, 44100 Hz, 64 kbps, " + String.format("%.2f", length) + " seconds", activity.infoText.getText().toString());
        waitFor(() -> "2.01".equals(activity.mEndText.getText().toString()));

        // Focus goes to the start field first, so the typed value is taken as the new start.
        activity.mStartText.requestFocus();
        activity.mStartText.setText("0.5");
        activity.findViewById(R.id.save).performClick();
        // Saving trims the audio in the background and then finishes the activity.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String out = shadowOf(activity).getResultIntent().getStringExtra("audop");
        assertEquals(new File(app.getFilesDir(), "trimmed/song_trim.mp3").getPath(), out);
        // The selection runs from 0.5 to 2.01, so the output lasts about 1.51 s, within 0.05 of
        // 1.5.
        assertEquals(1.5, Double.parseDouble(probe("format=duration", out)), 0.05);
    }

    /**
     * Returns the first showing AlertDialog whose message text matches, or null, so waitFor can
     * poll for it.
     */
    private static AlertDialog errorDialog(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && message.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void badFilesShowTheirErrorAndClose() throws Exception {
        // The cases are an unknown extension, no extension, and an mp3 name whose bytes are not
        // audio.
        String[][] cases = {
                {"song.xyz", app.getString(R.string.bad_extension_error)},
                {"song", app.getString(R.string.no_extension_error)},
                {"broken.mp3", app.getString(R.string.read_error)}};
        for (String[] c : cases) {
            File file = tmp.newFile(c[0]);
            Files.write(file.toPath(), "not audio".getBytes());
            // Makes the player fail for this path as well, so the error dialog must follow.
            ShadowMediaPlayer.addException(DataSource.toDataSource(file.getPath()), new IOException());
            RingEditActivity activity = start(file, 2000);
            waitFor(() -> errorDialog(c[1]) != null);

            errorDialog(c[1]).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the dismissal work so that finish takes effect.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
            // Clears the list of shown dialogs so the next case cannot match an old one.
            ShadowDialog.reset();
        }
    }

    @Test
    public void mergeGivesTheVideoTheSong() throws Exception {
        // MainActivity reads these static paths when it saves.
        SplashScreen.statusFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/Name Video Maker status/";
        SplashScreen.filesDirPath = app.getFilesDir().getPath();
        File video = new File(app.getFilesDir(), "anim1");
        try (InputStream in = app.getResources().openRawResource(R.raw.anim1)) {
            Files.copy(in, video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Gives the retriever a 2000 ms duration, because Robolectric does not read it from the
        // file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        Intent intent = new Intent(app, MainActivity.class).putExtra("selected_animation", new SongInfo(video.getPath(), "anim1", "")).putExtra("name", "Ali");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        File song = mp3("song.mp3", 1);

        // Hands back a song path under the same audop key that the trimmer returns.
        activity.onActivityResult(900, Activity.RESULT_OK, new Intent().putExtra("audop", song.getPath()));
        // Kept before the merge ends so the test can check that it closes.
        Dialog dialog = activity.progressDialog;
        // The merge is done once the input path points at the temporary merged file.
        waitFor(() -> activity.inputVideoPath.endsWith("NVideo_temp.mp4"));

        assertFalse(dialog.isShowing());
        assertEquals("video\naudio", probe("stream=codec_type", activity.inputVideoPath));
        // The second value is the audio stream's duration. It matches the 1 s song rather than the
        // 2 s video.
        assertEquals(1.0, Double.parseDouble(probe("stream=duration", activity.inputVideoPath).split("\n")[1]), 0.1);
    }
}
