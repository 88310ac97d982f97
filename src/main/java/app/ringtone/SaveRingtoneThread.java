/*
 * Background thread that writes the chosen frame range of the editor's loaded sound file to the
 * output path and registers the new file through AudioLoader. It then dismisses the progress
 * dialog and posts either a success runnable or an error runnable to the activity's handler.
 */
package app.ringtone;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import soundfile.AudioLoader;
import app.drawer.DispatchRunnable;
import app.dispatch.TaskRunnable;
import events.EventCallback;

import java.io.File;

public final class SaveRingtoneThread extends Thread {
	public final int startFrame;
	public final String outputPath;
	public final int endFrame;
	public final RingEditActivity activity;

	@Override
	public final void run() {
		File file = new File(outputPath);
		try {
			// The length is end minus start. For example, start 200 and end 700 write 500 frames
			// beginning at 200.
			activity.soundFile.writeSection(file, startFrame, endFrame - startFrame);
			// Registration happens only after the write returns, so a failed write never registers
			// the file.
			AudioLoader.registerFile(outputPath, new EventCallback(6));
		} catch (Exception e) {
			activity.progressDialog.dismiss();
			CharSequence text;
			Exception error;
			// A full disk is recognised by its exception message and is reported without the
			// exception. Any other failure passes the exception along with the generic write error
			// text.
			if ("No space left on device".equals(e.getMessage())) {
				text = activity.getResources().getText(R.string.no_space_error);
				error = null;
			} else {
				text = activity.getResources().getText(R.string.write_error);
				error = e;
			}
			activity.mHandler.post(new TaskRunnable(this, text, error, 2, false));
			return;
		}
		// This point is reached only when both writing and registering succeed.
		activity.progressDialog.dismiss();
		activity.mHandler.post(new DispatchRunnable(this, 10));
	}

	public SaveRingtoneThread(RingEditActivity activity, String outputPath, int startFrame, int endFrame) {
		this.activity = activity;
		this.outputPath = outputPath;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}
}
