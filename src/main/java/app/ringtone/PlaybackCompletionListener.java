/*
 * Media player completion callback that routes the end of playback through the ring editor's own
 * pause path, so the activity's playing state is updated there.
 */
package app.ringtone;

import android.media.MediaPlayer;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	public final RingEditActivity activity;

	/**
	 * Synchronized on this listener instance, so overlapping completion callbacks run
	 * pausePlayback one at a time.
	 */
	@Override
	public final synchronized void onCompletion(MediaPlayer mediaPlayer) {
		activity.pausePlayback();
	}

	public PlaybackCompletionListener(RingEditActivity activity) {
		this.activity = activity;
	}
}
