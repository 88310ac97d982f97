/*
 * Trim editor for one audio file. onCreate reads the file path and duration from the intent, wires
 * the waveform, markers, time fields and eight buttons, and starts two worker threads while a
 * cancelable progress dialog follows loading through reportProgress. The selection ends, the view
 * offset and the playhead are all waveform pixels. updateDisplay redraws from them and reschedules
 * itself every 30 ms on the main handler while playback runs or the view is still easing toward
 * offsetGoal.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.mp3cutter_ringtonemaker.MarkerView;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.mp3cutter_ringtonemaker.WaveformView;

import app.ringtone.AudioFileInfo;
import app.ringtone.AudioLoadThread;
import app.ringtone.BackgroundTaskThread;
import app.ringtone.DispatchTextWatcher;
import app.ringtone.FinishOnClickListener;
import app.ringtone.PlaybackCompletionListener;
import app.ringtone.RingEditClickListener;
import app.ringtone.RingEditRunnable;
import progress.ProgressListener;
import soundfile.AudioLoader;

import java.io.File;
import java.util.Locale;

public class RingEditActivity extends AppCompatActivity implements ProgressListener {
    public static int editorFlag;
    public File audioFile;
    public String currentFile;
    public AudioLoader soundFile;
    public ProgressDialog progressDialog;
    public Handler mHandler;
    public TextView infoText;
    public EditText mStartText;
    public EditText mEndText;
    /**
     * Cleared by cancelling the progress dialog or by onDestroy; reportProgress returns it to its
     * caller.
     */
    public boolean loadingKeepGoing;
    public boolean isPlaying;
    public boolean canSeekAccurately;
    /**
     * While true, updateDisplay leaves offset alone, so easing does not fight a drag.
     */
    public boolean touchDragging;
    /**
     * Track whether each marker is shown, so a marker that is already visible is not posted again
     * on every frame.
     */
    public boolean startMarkerVisible;
    public boolean endMarkerVisible;
    public WaveformView waveformView;
    public float density;
    public int maxPos;
    /**
     * Waveform pixel positions; refreshBounds keeps 0 ≤ startPos ≤ endPos ≤ maxPos.
     */
    public int startPos;
    public int endPos;
    /**
     * offset is the waveform pixel at the view's left edge, since markers are placed at position
     * minus offset; offsetGoal is where the easing in updateDisplay is heading.
     */
    public int offset;
    public int offsetGoal;
    public int flingVelocity;
    public int currentLeftTextDisplay;
    public int currentRightTextDisplay;
    public int playStartMs;
    public int playEndMs;
    /**
     * Added to the player's position to get the playback time; playFrom sets it to 0 because
     * seekTo already makes that position absolute.
     */
    public int playOffsetMs;
    /**
     * Seconds: the duration extra in milliseconds divided by 1000, so 65500 gives 65.5, and 0 when
     * the extra is absent.
     */
    public double endTime;
    public String caption;
    public String outputName;
    public String outputPath;
    public File outputDir;
    public AudioFileInfo audioInfo;
    public MediaPlayer player;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public Runnable onPosChangeRunnable;
    /**
     * Kept as a single instance so that removeCallbacks in updateDisplay can cancel a pending
     * redraw before posting the next one.
     */
    private final Runnable displayRunnable = new RingEditRunnable(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_edit);
        Intent intent = getIntent();
        audioFile = new File(intent.getStringExtra("music"));
        endTime = intent.getLongExtra("duration", 0L) / 1000.0d;
        currentFile = audioFile.getName();
        int dot = currentFile.lastIndexOf('.');
        // Strips the extension only when the last dot is past index 0: song.mp3 becomes song_trim,
        // and .tone becomes .tone_trim.
        outputName = (dot > 0 ? currentFile.substring(0, dot) : currentFile) + "_trim";
        outputDir = new File(getFilesDir(), "trimmed");
        audioInfo = new AudioFileInfo();
        density = getResources().getDisplayMetrics().density;
        mHandler = new Handler(Looper.getMainLooper());

        infoText = findViewById(R.id.info);
        waveformView = findViewById(R.id.waveform);
        startMarker = findViewById(R.id.startmarker);
        endMarker = findViewById(R.id.endmarker);
        mStartText = findViewById(R.id.starttext);
        mEndText = findViewById(R.id.endtext);
        mStartText.addTextChangedListener(new DispatchTextWatcher(this, 0));
        mEndText.addTextChangedListener(new DispatchTextWatcher(this, 0));
        findViewById(R.id.save).setOnClickListener(new RingEditClickListener(this, 0));
        findViewById(R.id.play).setOnClickListener(new RingEditClickListener(this, 1));
        findViewById(R.id.zoom_in).setOnClickListener(new RingEditClickListener(this, 2));
        findViewById(R.id.zoom_out).setOnClickListener(new RingEditClickListener(this, 3));
        findViewById(R.id.rew).setOnClickListener(new RingEditClickListener(this, 4));
        findViewById(R.id.ffwd).setOnClickListener(new RingEditClickListener(this, 5));
        findViewById(R.id.mark_start).setOnClickListener(new RingEditClickListener(this, 6));
        findViewById(R.id.mark_end).setOnClickListener(new RingEditClickListener(this, 7));

        onPosChangeRunnable = new RingEditRunnable(this, 3);
        mHandler.postDelayed(onPosChangeRunnable, 100);

        loadingKeepGoing = true;
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.progress_dialog_loading);
        progressDialog.setOnCancelListener(dialog -> loadingKeepGoing = false);
        progressDialog.show();
        new BackgroundTaskThread(this, 0).start();
        new AudioLoadThread(this, this).start();
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        // Scales the fraction to the dialog's maximum and truncates; with a max of 100, 0.427 sets
        // 42.
        progressDialog.setProgress((int) (progressDialog.getMax() * fractionComplete));
        return loadingKeepGoing;
    }

    @Override
    protected void onDestroy() {
        loadingKeepGoing = false;
        // A null token removes every pending callback, including the redraw loop, so nothing keeps
        // redrawing a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    public synchronized void updateDisplay() {
        int width = waveformView.getMeasuredWidth();
        if (isPlaying) {
            // Playback time in ms becomes a pixel, and the goal centres it: pos 900 in a 400 px
            // view gives offsetGoal 700 before refreshBounds clamps it.
            int now = player.getCurrentPosition() + playOffsetMs;
            int pos = waveformView.millisToPixels(now);
            waveformView.setPlayback(pos);
            offsetGoal = pos - width / 2;
            refreshBounds();
            if (now >= playEndMs) {
                pausePlayback();
            }
        }
        if (!touchDragging) {
            int delta = offsetGoal - offset;
            // Moves a tenth of the remaining gap per frame, then one pixel at a time once the gap
            // is 10 or less: a gap of 200 moves 20, and a gap of 15 moves 1 by integer division.
            offset += delta > 10 || delta < -10 ? delta / 10 : Integer.signum(delta);
        }
        waveformView.setParameters(startPos, endPos, offset);
        waveformView.invalidate();

        int startX = startPos - offset;
        // A marker counts as on screen when its x lies within 0..width; showing it is posted to
        // the handler, while hiding happens at once.
        if (startX >= 0 && startX <= width) {
            if (!startMarkerVisible) {
                mHandler.post(new RingEditRunnable(this, 1));
            }
        } else {
            if (startMarkerVisible) {
                startMarker.setAlpha(0);
                startMarkerVisible = false;
            }
            startX = 0;
        }
        int endX = endPos - offset;
        if (endX >= 0 && endX <= width) {
            if (!endMarkerVisible) {
                mHandler.post(new RingEditRunnable(this, 2));
            }
        } else {
            if (endMarkerVisible) {
                endMarker.setAlpha(0);
                endMarkerVisible = false;
            }
            endX = 0;
        }
        startMarker.setTranslationX(startX);
        // Shifted left by its own width so that the marker's right edge sits at endX; endX 300
        // with a 40 px marker gives 260.
        endMarker.setTranslationX(endX - endMarker.getWidth());

        // Reschedules only while something still moves; once playback stops and offset reaches
        // offsetGoal, the loop ends until the next call.
        if (isPlaying || offset != offsetGoal) {
            mHandler.removeCallbacks(displayRunnable);
            mHandler.postDelayed(displayRunnable, 30);
        }
    }

    public void refreshBounds() {
        // Clamps in order: startPos to 0..maxPos, endPos to startPos..maxPos, and offsetGoal to
        // 0..(maxPos minus half the view). With maxPos 1000 and width 400, a goal of 900 becomes
        // 800; if maxPos is below half the width, the goal ends at 0.
        startPos = Math.max(0, Math.min(startPos, maxPos));
        endPos = Math.max(startPos, Math.min(endPos, maxPos));
        offsetGoal = Math.max(0, Math.min(offsetGoal, maxPos - waveformView.getMeasuredWidth() / 2));
    }

    public void onHandlerPosChange() {
        refreshBounds();
        updateDisplay();
    }

    public void focusMarker(MarkerView marker) {
        offsetGoal = (marker == startMarker ? startPos : endPos) - waveformView.getMeasuredWidth() / 2;
        onHandlerPosChange();
    }

    public synchronized void playFrom(int startPosition) {
        // A call during playback acts as pause, so this one entry point toggles playback.
        if (isPlaying) {
            pausePlayback();
            return;
        }
        if (player == null) {
            return;
        }
        playStartMs = (int) (waveformView.pixelsToSeconds(startPosition) * 1000.0d);
        playEndMs = (int) (waveformView.pixelsToSeconds(endPos) * 1000.0d);
        playOffsetMs = 0;
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        player.seekTo(playStartMs);
        player.start();
        isPlaying = true;
        updateDisplay();
    }

    public synchronized void pausePlayback() {
        // Only a player that is really playing gets paused; the playhead and the flag are reset
        // either way.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        waveformView.setPlayback(-1);
        isPlaying = false;
    }

    public String formatTime(int pixels) {
        // Locale.US fixes the decimal point; 3.456 s prints as 3.46.
        return String.format(Locale.US, "%.2f", waveformView.pixelsToSeconds(pixels));
    }

    public static void handleError(RingEditActivity activity, CharSequence message, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
        // The dialog cannot be cancelled, so its OK button with FinishOnClickListener is the only
        // way to close it.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new FinishOnClickListener(activity, 0))
                .setCancelable(false)
                .show();
    }
}
