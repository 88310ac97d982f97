/*
 * Runs a deferred UI action chosen by an integer kind on a target whose expected type depends on
 * that kind. Kind 1 clears a flag on the start page. Kind 10 ends the ring-edit activity after a
 * save: it measures the saved audio with a short-lived MediaPlayer and returns the output path as
 * the activity result. Kind 11 hands a loaded sound file to the waveform view, resets the editor's
 * scroll and selection state, and redraws. Any other kind returns without doing anything.
 */
package app.drawer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;


import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.mp3cutter_ringtonemaker.WaveformView;
import java.io.File;

import app.ringtone.AudioFileInfo;
import app.ringtone.AudioLoadThread;
import app.ringtone.SaveRingtoneThread;

// Runs one of several deferred actions on its target, selected by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Only 1, 10 and 11 have branches in run().
     */
    public final int kind;
    /**
     * run() casts this to StartPage for kind 1, SaveRingtoneThread for 10 and AudioLoadThread for
     * 11. A mismatched pair throws ClassCastException when run.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((StartPage) this.target).backPressedOnce = false;
                return;
            case 10:
                {
                    SaveRingtoneThread thread = (SaveRingtoneThread) this.target;
                    RingEditActivity activity = thread.activity;
                    AudioFileInfo audioInfo = activity.audioInfo;
                    String path = activity.outputPath;
                    // The path is stored before measuring, so the record names the saved file even
                    // if measuring fails.
                    audioInfo.path = path;
                    MediaPlayer player = new MediaPlayer();
                    int duration;
                    try {
                        // The runtime class of path decides how the source is set. A null path
                        // throws NullPointerException here, and the catch turns that into a zero
                        // duration.
                        Class<?> sourceType = path.getClass();
                        if (sourceType == Integer.class) {
                            AssetFileDescriptor descriptor = activity.getResources()
                                    .openRawResourceFd((Integer) (Object) path);
                            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                                    descriptor.getLength());
                            descriptor.close();
                        } else if (sourceType == String.class) {
                            player.setDataSource(path);
                        } else if (sourceType == File.class) {
                            player.setDataSource(((File) (Object) path).getAbsolutePath());
                        }
                        // prepare() is synchronous and blocks the calling thread until the file is
                        // parsed. getDuration() then reports milliseconds.
                        player.prepare();
                        duration = player.getDuration();
                    } catch (Exception e) {
                        // Any failure to open or prepare the file yields a length of 0 rather than
                        // an exception.
                        duration = 0;
                    } finally {
                        // release() in finally frees the player on both success and failure.
                        player.release();
                    }
                    activity.audioInfo.lengthMillis = duration;
                    Intent intent = new Intent();
                    // The extra comes from the thread's outputPath, not the activity.outputPath
                    // read above.
                    intent.putExtra("audop", thread.outputPath);
                    // The caller receives thread.outputPath under the "audop" key.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    return;
                }
            case 11:
                {
                    RingEditActivity activity = ((AudioLoadThread) this.target).activity;
                    activity.waveformView.setSoundFile(activity.soundFile);
                    activity.waveformView.recomputeHeights(activity.density);
                    WaveformView waveform = activity.waveformView;
                    // maxPos is the levelLengths entry for the current zoomLevel, and it caps
                    // endPos below.
                    activity.maxPos = waveform.levelLengths[waveform.zoomLevel];
                    // Clears the text-display markers and any drag, scroll or fling state, so the
                    // new file starts at offset 0 with no motion.
                    activity.currentLeftTextDisplay = -1;
                    activity.currentRightTextDisplay = -1;
                    activity.touchDragging = false;
                    activity.offset = 0;
                    activity.offsetGoal = 0;
                    activity.flingVelocity = 0;
                    activity.startPos = waveform.secondsToPixels(0.0);
                    // Example: if endTime converts to 5000 px and maxPos is 3000, endPos is
                    // clamped to 3000.
                    int endPos = activity.endPos = activity.waveformView.secondsToPixels(activity.endTime);
                    int maxPos = activity.maxPos;
                    if (endPos > maxPos) {
                        activity.endPos = maxPos;
                    }
                    // Example caption: "<type>, 44100 Hz, 128 kbps, <formatTime(maxPos)> <seconds
                    // string>".
                    String caption = activity.caption = activity.soundFile.getFileType() + ", "
                            + activity.soundFile.getSampleRate() + " Hz, "
                            + activity.soundFile.getAvgBitrateKbps() + " kbps, "
                            + activity.formatTime(activity.maxPos) + " "
                            + activity.getResources().getString(R.string.time_seconds);
                    activity.infoText.setText(caption);
                    // Redraws only after every position and the caption are set.
                    activity.updateDisplay();
                    return;
                }
        }
    }
}
