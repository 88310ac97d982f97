/*
 * Handles clicks for a MainActivity by kind. Kind 0 toggles mute and only prints any exception,
 * kind 1 closes the floating menu, and any other kind closes it only when the title text differs
 * from "Name Video Maker".
 */
package app.ui;

import android.view.View;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public MainActivityClickListener(MainActivity activity, int kind) { this.activity = activity; this.kind = kind; }
    @Override public final void onClick(View v) {
        switch (kind) {
            case 0: {
                try { activity.toggleMute(); } catch (Exception e) { e.printStackTrace(); }
                break;
            }
            case 1: {
                activity.closeFabMenu();
                break;
            }
            default: {
                if (!activity.titleText.getText().equals("Name Video Maker")) activity.closeFabMenu();
                break;
            }
        }
    }
}
