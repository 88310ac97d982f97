package app.ringtone;

import app.ui.AnimationCompletionListener;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.mp3cutter_ringtonemaker.WaveformView;

/**
 * Mode picks the action: 0 bounce, 1 play from start, 2 and 3 zoom, 4 and 5 seek or focus a
 * marker, 6 set start, and any other sets end and pauses.
 */
public final class RingEditClickListener implements View.OnClickListener {
	public final int mode;
	public final RingEditActivity activity;

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0:
				Animation loadAnimation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.btn_bounce);
				view.startAnimation(loadAnimation);
				// The step after the bounce runs in AnimationCompletionListener with mode 3, not
				// here.
				loadAnimation.setAnimationListener(new AnimationCompletionListener(this, 3));
				return;
			case 1:
				RingEditActivity ringEditActivity = this.activity;
				ringEditActivity.playFrom(ringEditActivity.startPos);
				return;
			case 2:
				RingEditActivity ringEditActivity2 = this.activity;
				ringEditActivity2.waveformView.zoomIn();
				// After zooming, markers, maxPos and offset are re-read from the waveform for the
				// new zoom level. offsetGoal is set equal to offset.
				ringEditActivity2.startPos = ringEditActivity2.waveformView.getStart();
				ringEditActivity2.endPos = ringEditActivity2.waveformView.getEnd();
				WaveformView waveformView = ringEditActivity2.waveformView;
				ringEditActivity2.maxPos = waveformView.levelLengths[waveformView.zoomLevel];
				int offset = waveformView.getOffset();
				ringEditActivity2.offset = offset;
				ringEditActivity2.offsetGoal = offset;
				ringEditActivity2.refreshBounds();
				// Display errors after zoom-in are caught and logged. The zoom-out branch lets
				// them propagate.
				try {
					ringEditActivity2.updateDisplay();
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			case 3:
				RingEditActivity ringEditActivity3 = this.activity;
				ringEditActivity3.waveformView.zoomOut();
				ringEditActivity3.startPos = ringEditActivity3.waveformView.getStart();
				ringEditActivity3.endPos = ringEditActivity3.waveformView.getEnd();
				WaveformView waveformView2 = ringEditActivity3.waveformView;
				ringEditActivity3.maxPos = waveformView2.levelLengths[waveformView2.zoomLevel];
				int offset2 = waveformView2.getOffset();
				ringEditActivity3.offset = offset2;
				ringEditActivity3.offsetGoal = offset2;
				ringEditActivity3.refreshBounds();
				ringEditActivity3.updateDisplay();
				return;
			case 4:
				RingEditActivity ringEditActivity4 = this.activity;
				if (ringEditActivity4.isPlaying) {
					// Seeks back 5000 ms, no earlier than playStartMs. For example, at 3000 with a
					// start of 1000 it seeks to 1000.
					int currentPosition = ringEditActivity4.player.getCurrentPosition() - 5000;
					int i = ringEditActivity4.playStartMs;
					if (currentPosition < i) {
						currentPosition = i;
					}
					ringEditActivity4.player.seekTo(currentPosition);
					return;
				}
				// When not playing, the button moves focus to the marker instead of seeking.
				ringEditActivity4.startMarker.requestFocus();
				ringEditActivity4.focusMarker(ringEditActivity4.startMarker);
				return;
			case 5:
				RingEditActivity ringEditActivity5 = this.activity;
				if (ringEditActivity5.isPlaying) {
					// Seeks forward 5000 ms, capped at playEndMs. For example, 9000 plus 5000 with
					// an end of 12000 gives 12000.
					int currentPosition2 = ringEditActivity5.player.getCurrentPosition() + 5000;
					int i2 = ringEditActivity5.playEndMs;
					if (currentPosition2 > i2) {
						currentPosition2 = i2;
					}
					ringEditActivity5.player.seekTo(currentPosition2);
					return;
				}
				ringEditActivity5.endMarker.requestFocus();
				ringEditActivity5.focusMarker(ringEditActivity5.endMarker);
				return;
			case 6:
				RingEditActivity ringEditActivity6 = this.activity;
				if (ringEditActivity6.isPlaying) {
					// The playhead plus playOffsetMs, in pixels, becomes the new start. Nothing
					// happens while stopped.
					ringEditActivity6.startPos = ringEditActivity6.waveformView.millisToPixels(ringEditActivity6.player.getCurrentPosition() + ringEditActivity6.playOffsetMs);
					ringEditActivity6.updateDisplay();
					return;
				}
				return;
			default:
				RingEditActivity ringEditActivity7 = this.activity;
				if (ringEditActivity7.isPlaying) {
					// The end marker moves to the playhead the same way, then playback pauses.
					ringEditActivity7.endPos = ringEditActivity7.waveformView.millisToPixels(ringEditActivity7.player.getCurrentPosition() + ringEditActivity7.playOffsetMs);
					ringEditActivity7.updateDisplay();
					ringEditActivity7.pausePlayback();
					return;
				}
				return;
		}
	}

	public RingEditClickListener(RingEditActivity ringEditActivity, int mode) {
		this.mode = mode;
		this.activity = ringEditActivity;
	}
}
