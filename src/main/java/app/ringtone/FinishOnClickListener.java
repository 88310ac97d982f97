/*
 * Dialog click listener that ends the ring editor activity when any button is pressed, whatever
 * mode value it was built with.
 */
package app.ringtone;

import android.content.DialogInterface;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
	public final int mode;
	public final RingEditActivity activity;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// The which argument is not read, so every button in the dialog behaves alike.
		switch (this.mode) {
			case 0:
				this.activity.finish();
				return;
			default:
				this.activity.finish();
				return;
		}
	}

	public FinishOnClickListener(RingEditActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}
}
