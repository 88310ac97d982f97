/*
 * Writes the wall-clock time at which playback ends into the shared seek-test state.
 */
package seektest;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        SeekTestState.playEndMillis = System.currentTimeMillis();
    }
}
