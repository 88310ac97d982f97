/*
 * Message handler that starts saving the trimmed audio: on any message it builds the output path,
 * converts the start and end marker pixels to seconds and then to frames, and shows a blocking
 * spinner. It then launches a SaveRingtoneThread to write that frame range.
 */
package app.ringtone;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import strings.Builders;

import java.io.File;

/**
 * Role 0 saves from the ring editor. this.what is separate from message.what.
 */
public final class RingEditHandler extends Handler {
	public final int what;
	public Object target;

	@Override
	public final void handleMessage(Message message) {
		switch (this.what) {
			case 0:
				RingEditActivity ringEditActivity = (RingEditActivity) this.target;
				// Creates the output folder, including any missing parents, before a path inside
				// it is handed on.
				if (!ringEditActivity.outputDir.exists()) {
					ringEditActivity.outputDir.mkdirs();
				}
				// The path is outputDir, a separator, outputName and ".mp3", so /x/out with song
				// gives /x/out/song.mp3. The path is also stored on the activity.
				String outputPath = Builders.appendAndBuild(new StringBuilder().append(ringEditActivity.outputDir).append(File.separator), ringEditActivity.outputName, ".mp3");
				ringEditActivity.outputPath = outputPath;
				// Pixels are converted to seconds and then to frames, because the save thread is
				// given a frame range.
				double startSeconds = ringEditActivity.waveformView.pixelsToSeconds(ringEditActivity.startPos);
				double endSeconds = ringEditActivity.waveformView.pixelsToSeconds(ringEditActivity.endPos);
				int startFrame = ringEditActivity.waveformView.secondsToFrames(startSeconds);
				int endFrame = ringEditActivity.waveformView.secondsToFrames(endSeconds);
				ProgressDialog progressDialog = new ProgressDialog(ringEditActivity);
				ringEditActivity.progressDialog = progressDialog;
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				ringEditActivity.progressDialog.setTitle(R.string.progress_dialog_saving);
				ringEditActivity.progressDialog.setIndeterminate(true);
				// The dialog is not cancelable, so only the save thread's dismiss calls close it,
				// on success or on error.
				ringEditActivity.progressDialog.setCancelable(false);
				ringEditActivity.progressDialog.show();
				// Writing happens on the new thread, not inside this handler.
				new SaveRingtoneThread(ringEditActivity, outputPath, startFrame, endFrame).start();
				return;
		}
	}

	public RingEditHandler(RingEditActivity ringEditActivity) {
		this.what = 0;
		this.target = ringEditActivity;
	}
}
