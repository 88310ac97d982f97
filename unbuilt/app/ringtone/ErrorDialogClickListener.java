/*
 * Dialog listener with three modes. Modes 0 and 1 store 1 or 2 under the preference key
 * err_server_allowed, commit it and close the ring editor. Mode 2 opens a system chooser to share
 * plain text. The two fields are typed Object because their meaning depends on the mode: activity
 * and editor for modes 0 and 1, share text and share target for mode 2.
 */
package app.ringtone;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

import services.ServiceRegistry;
import share.IntentLauncher;
import share.ShareTarget;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	public final int mode;
	public final Object activity;
	public final Object editor;

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.mode) {
			case 0:
				((SharedPreferences.Editor) this.editor).putInt("err_server_allowed", 1);
				((SharedPreferences.Editor) this.editor).commit();
				((RingEditActivity) this.activity).finish();
				return;
			case 1:
				((SharedPreferences.Editor) this.editor).putInt("err_server_allowed", 2);
				((SharedPreferences.Editor) this.editor).commit();
				((RingEditActivity) this.activity).finish();
				return;
			default:
				ShareTarget shareTarget = (ShareTarget) this.editor;
				IntentLauncher launcher = ServiceRegistry.instance.launcher;
				// The chooser is launched with the share target's context, carries the text as
				// EXTRA_TEXT and has the fixed title "Share via".
				IntentLauncher.launch(shareTarget.context, Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", (String) this.activity), "Share via"));
				return;
		}
	}

	/**
	 * Callers must pass mode 0 or 1, because any other value reaches the share branch, which
	 * expects a ShareTarget and a String.
	 */
	public ErrorDialogClickListener(RingEditActivity ringEditActivity, SharedPreferences.Editor editor, int mode) {
		this.mode = mode;
		this.activity = ringEditActivity;
		this.editor = editor;
	}

	public ErrorDialogClickListener(ShareTarget shareTarget, String shareText) {
		this.mode = 2;
		this.editor = shareTarget;
		this.activity = shareText;
	}
}
