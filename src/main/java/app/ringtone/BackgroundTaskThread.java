/*
 * With code 0, this worker thread decides whether fast MP3 seeking can be used and then prepares a
 * MediaPlayer for the activity's audio file. A seek-test result saved in the activity's
 * preferences within the last week is reused. Otherwise a silent MP3 is written under /sdcard, a
 * slice near its end is played, and the time from first progress to completion is measured. Once
 * playback has been attempted, the outcome and the test time are saved to preferences and the file
 * is deleted. The result is stored in activity.canSeekAccurately before activity.player is set,
 * and any other code does nothing.
 */
package app.ringtone;

import android.media.AudioManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

import app.task.TaskDispatcher;
import seektest.PlaybackCompletionListener;
import seektest.SeekTestState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Random;

/**
 * Code 0 runs the seek test and prepares the editor's player.
 */
public final class BackgroundTaskThread extends Thread {
    public final int code;
    /**
     * For code 0 this must be a RingEditActivity, and run() casts it without checking.
     */
    public final Object argument;

    public BackgroundTaskThread(final Object argument, final int code) {
        super();
        this.code = code;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (this.code == 0) {
            final RingEditActivity activity = (RingEditActivity) this.argument;
            // Stays false on early exits that reach no result, such as a taken temporary name or a
            // file that cannot be created.
            boolean canSeek = false;
            final SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
            // With no stored values the result defaults to false, and a date of 0 makes the age
            // check fail, so the test runs.
            final boolean cachedResult = preferences.getBoolean("seek_test_result", false);
            final long testDate = preferences.getLong("seek_test_date", 0L);
            final long now = new Date().getTime();
            // Play a short slice of a silent MP3 and check how quickly it starts and completes.
            seekTest:
            {
                // Reuse a result younger than a week.
                if (now - testDate < 604800000L) {
                    Log.i("Ringdroid", "Fast MP3 seek result cached: " + cachedResult);
                    canSeek = cachedResult;
                    break seekTest;
                }
                final String path = "/sdcard/silence" + new Random().nextLong() + ".mp3";
                final File file = new File(path);
                boolean nameTaken;
                // Opening read-only succeeds when a file already exists under the random name. In
                // that case the test is abandoned without saving anything, so it runs again next
                // time.
                try {
                    new RandomAccessFile(file, "r");
                    nameTaken = true;
                } catch (Exception e) {
                    nameTaken = false;
                }
                if (nameTaken) {
                    Log.i("Ringdroid", "Couldn't find temporary filename");
                    break seekTest;
                }
                Log.i("Ringdroid", "Writing " + path);
                try {
                    file.createNewFile();
                } catch (Exception e) {
                    Log.i("Ringdroid", "Couldn't output for writing");
                    break seekTest;
                }
                try (final FileOutputStream stream = new FileOutputStream(file)) {
                    // 80 copies of the 104-byte silenceFrame make an 8320-byte file.
                    for (int i = 0; i < 80; i++) {
                        stream.write(SeekTestState.silenceFrame, 0, 104);
                    }
                } catch (Exception e) {
                    Log.i("Ringdroid", "Couldn't write temp silence file");
                    try {
                        file.delete();
                    } catch (Exception ignored) {
                    }
                    break seekTest;
                }
                final MediaPlayer player = new MediaPlayer();
                try {
                    Log.i("Ringdroid", "File written, starting to play");
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try (FileInputStream silence = new FileInputStream(path)) {
                        // Offset 7280 is 70 frames of 104 bytes and length 1040 is 10 frames, so
                        // the player reads only the last ten frames of the file.
                        player.setDataSource(silence.getFD(), 7280, 1040);
                    }
                    Log.i("Ringdroid", "Preparing");
                    player.prepare();
                    // Both shared timestamps are reset before starting, so values left from an
                    // earlier test cannot satisfy the checks below.
                    SeekTestState.playStartMillis = 0L;
                    SeekTestState.playEndMillis = 0L;
                    player.setOnCompletionListener(new PlaybackCompletionListener());
                    Log.i("Ringdroid", "Starting");
                    player.start();
                    // Polls every 10 ms for up to 200 rounds, about 2 s, and stamps the first
                    // moment the position moves past 0.
                    for (int i = 0; i < 200 && SeekTestState.playStartMillis == 0L; i++) {
                        if (player.getCurrentPosition() > 0) {
                            Log.i("Ringdroid", "Started playing after " + i * 10 + " ms");
                            SeekTestState.playStartMillis = System.currentTimeMillis();
                        }
                        Thread.sleep(10L);
                    }
                    // If playback never began, the old cached result is saved again with the
                    // current time, so the test is skipped for another week.
                    if (SeekTestState.playStartMillis == 0L) {
                        Log.i("Ringdroid", "Never started playing.");
                        Log.i("Ringdroid", "Fast MP3 seek disabled by default");
                        try {
                            file.delete();
                        } catch (Exception ignored) {
                        }
                        final SharedPreferences.Editor editor = preferences.edit();
                        editor.putLong("seek_test_date", now);
                        editor.putBoolean("seek_test_result", cachedResult);
                        editor.commit();
                        canSeek = false;
                        break seekTest;
                    }
                    Log.i("Ringdroid", "Sleeping");
                    // Waits up to 300 rounds of 10 ms, about 3 s, for playEndMillis to become
                    // nonzero.
                    for (int i = 0; i < 300 && SeekTestState.playEndMillis == 0L; i++) {
                        Log.i("Ringdroid", "Pos: " + player.getCurrentPosition());
                        Thread.sleep(10L);
                    }
                    Log.i("Ringdroid", "Result: " + SeekTestState.playStartMillis
                            + ", " + SeekTestState.playEndMillis);
                    final long endMillis = SeekTestState.playEndMillis;
                    final long startMillis = SeekTestState.playStartMillis;
                    // Fast seeking is accepted only if completion came after the start and within
                    // 2000 ms. For example, start 5000 and end 5600 gives 600 ms and passes, while
                    // a zero end or a 2500 ms gap falls back to the cached result.
                    if (endMillis > startMillis && endMillis < startMillis + 2000L) {
                        Log.i("Ringdroid", "Fast MP3 seek enabled: "
                                + (endMillis > startMillis ? endMillis - startMillis : -1L));
                        canSeek = true;
                    } else {
                        Log.i("Ringdroid", "Fast MP3 seek disabled");
                        canSeek = cachedResult;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("Ringdroid", "Couldn't play: " + e.toString());
                    Log.i("Ringdroid", "Fast MP3 seek disabled by default");
                    try {
                        file.delete();
                    } catch (Exception ignored) {
                    }
                    final SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("seek_test_date", now);
                    editor.putBoolean("seek_test_result", cachedResult);
                    editor.commit();
                    canSeek = false;
                    break seekTest;
                } finally {
                    // Runs on every exit from the try, including the break in the catch, so the
                    // test player is released before the seek test ends.
                    player.release();
                }
                // Reached only after a completed measurement, so the new result and date replace
                // the cached ones.
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("seek_test_date", now);
                editor.putBoolean("seek_test_result", canSeek);
                editor.commit();
                try {
                    file.delete();
                } catch (Exception ignored) {
                }
            }
            // Set before the real player is prepared, so the seek result is in place even if
            // preparing fails.
            activity.canSeekAccurately = canSeek;
            try {
                // This player reaches activity.player only after prepare() succeeds. An
                // IOException is instead posted to the handler with code 12, and the field is left
                // unchanged.
                final MediaPlayer player = new MediaPlayer();
                player.setDataSource(activity.audioFile.getAbsolutePath());
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.prepare();
                activity.player = player;
            } catch (IOException e) {
                activity.mHandler.post(new TaskDispatcher(this, e, 12, false));
            }
        }
    }
}
