/*
 * One click listener class serves several ring editor buttons, with the mode fixed at construction
 * choosing the action. Modes 2 and 3 zoom the waveform, then copy its new start, end, maximum and
 * offset back into the activity before refreshing. Modes 4 and 5 move a playing track five seconds
 * within the play window, or move focus to a marker when paused. Mode 6 and the default mode set
 * the start or end marker to the current playback point. Mode 0 only plays a bounce animation and
 * hands off to an animation listener.
 */
package app.ringtone;

import app.ui.AnimationCompletionListener;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.mp3cutter_ringtonemaker.WaveformView;

public final class RingEditClickListener implements View.OnClickListener {
	public final int mode;
	public final RingEditActivity activity;

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0:
				Animation loadAnimation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.btn_bounce);
				view.startAnimation(loadAnimation);
				// The animation listener receives this listener and code 3, and is attached after
				// the animation has started.
				loadAnimation.setAnimationListener(new AnimationCompletionListener(this, 3));
				return;
			case 1:
				// Mode 1 restarts playback from the current start marker.
				activity.playFrom(activity.startPos);
				return;
			case 2:
				activity.waveformView.zoomIn();
				activity.startPos = activity.waveformView.getStart();
				activity.endPos = activity.waveformView.getEnd();
				WaveformView waveformView = activity.waveformView;
				// The new maximum is the pixel length the waveform stores for its current zoom
				// level.
				activity.maxPos = waveformView.levelLengths[waveformView.zoomLevel];
				int offset = waveformView.getOffset();
				// Offset and offsetGoal both take the waveform's offset, so the activity's scroll
				// state matches the zoomed view.
				activity.offset = offset;
				activity.offsetGoal = offset;
				activity.refreshBounds();
				// Exceptions from the display update are printed, and the click still returns
				// normally.
				try {
					activity.updateDisplay();
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			case 3:
				activity.waveformView.zoomOut();
				activity.startPos = activity.waveformView.getStart();
				activity.endPos = activity.waveformView.getEnd();
				WaveformView waveformView2 = activity.waveformView;
				activity.maxPos = waveformView2.levelLengths[waveformView2.zoomLevel];
				int offset2 = waveformView2.getOffset();
				activity.offset = offset2;
				activity.offsetGoal = offset2;
				activity.refreshBounds();
				activity.updateDisplay();
				return;
			case 4:
				if (activity.isPlaying) {
					// This moves back five seconds, clamped to the play start. For example, at
					// 3000 ms with playStartMs 1000, 3000 - 5000 gives -2000, which becomes 1000.
					int currentPosition = activity.player.getCurrentPosition() - 5000;
					int startMs = activity.playStartMs;
					if (currentPosition < startMs) {
						currentPosition = startMs;
					}
					activity.player.seekTo(currentPosition);
					return;
				}
				activity.startMarker.requestFocus();
				activity.focusMarker(activity.startMarker);
				return;
			case 5:
				if (activity.isPlaying) {
					// This moves forward five seconds, clamped to the play end. For example, at
					// 58000 ms with playEndMs 60000, the target of 63000 becomes 60000.
					int currentPosition2 = activity.player.getCurrentPosition() + 5000;
					int endMs = activity.playEndMs;
					if (currentPosition2 > endMs) {
						currentPosition2 = endMs;
					}
					activity.player.seekTo(currentPosition2);
					return;
				}
				activity.endMarker.requestFocus();
				activity.focusMarker(activity.endMarker);
				return;
			case 6:
				if (activity.isPlaying) {
					// Player position plus playOffsetMs gives a time on the whole track, which is
					// converted to pixels for the start marker. Nothing happens while paused.
					activity.startPos = activity.waveformView.millisToPixels(activity.player.getCurrentPosition() + activity.playOffsetMs);
					activity.updateDisplay();
					return;
				}
				return;
			default:
				// The default mode does the same for the end marker and then pauses playback.
				if (activity.isPlaying) {
					activity.endPos = activity.waveformView.millisToPixels(activity.player.getCurrentPosition() + activity.playOffsetMs);
					activity.updateDisplay();
					activity.pausePlayback();
					return;
				}
				return;
		}
	}

	public RingEditClickListener(RingEditActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}
}
