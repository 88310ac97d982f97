/*
 * Dialog listener that stores a code derived from its value under err_server_check, commits it and
 * closes the ring editor.
 */
package app.ringtone;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

public final class ServerCheckClickListener implements DialogInterface.OnClickListener {
	public final int serverCheckValue;
	public final SharedPreferences.Editor editor;
	public final RingEditActivity activity;

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// The code is value*2+1, so 0 gives 1 and 3 gives 7; the result is odd for every int, even
		// after overflow.
		this.editor.putInt("err_server_check", (this.serverCheckValue * 2) + 1);
		this.editor.commit();
		this.activity.finish();
	}

	public ServerCheckClickListener(RingEditActivity ringEditActivity, SharedPreferences.Editor editor, int value) {
		this.activity = ringEditActivity;
		this.editor = editor;
		this.serverCheckValue = value;
	}
}
