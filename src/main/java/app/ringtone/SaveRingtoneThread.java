package app.ringtone;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import soundfile.AudioLoader;
import app.drawer.DispatchRunnable;
import app.dispatch.TaskRunnable;
import events.EventCallback;

import java.io.File;

/**
 * Writes the selected section to outputPath off the UI thread, then posts the outcome to the
 * activity's handler.
 */
public final class SaveRingtoneThread extends Thread {
	public final int startMs;
	public final String outputPath;
	public final int endMs;
	public final RingEditActivity activity;

	@Override
	public final void run() {
		RingEditActivity ringEditActivity = this.activity;
		String str = this.outputPath;
		File file = new File(str);
		try {
			AudioLoader audioLoader = ringEditActivity.soundFile;
			int i = this.startMs;
			// The length is end minus start. For example, start 200 and end 700 write 500 units
			// beginning at 200.
			audioLoader.writeSection(file, i, this.endMs - i);
			AudioLoader.registerFile(str, new EventCallback(6));
		} catch (Exception e) {
			ringEditActivity.progressDialog.dismiss();
			CharSequence text;
			Exception error;
			// A full disk gets its own message with no exception attached. Any other failure sends
			// the write-error text together with the exception.
			if ("No space left on device".equals(e.getMessage())) {
				text = ringEditActivity.getResources().getText(R.string.no_space_error);
				error = null;
			} else {
				text = ringEditActivity.getResources().getText(R.string.write_error);
				error = e;
			}
			ringEditActivity.mHandler.post(new TaskRunnable(this, text, error, 2, false));
			return;
		}
		ringEditActivity.progressDialog.dismiss();
		DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 10);
		ringEditActivity.mHandler.post(dispatchRunnable);
	}

	public SaveRingtoneThread(RingEditActivity ringEditActivity, String str, int i, int i2) {
		this.activity = ringEditActivity;
		this.outputPath = str;
		this.startMs = i;
		this.endMs = i2;
	}
}
