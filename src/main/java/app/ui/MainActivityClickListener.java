package app.ui;

import android.view.View;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public MainActivityClickListener(MainActivity a, int k) { this.activity = a; this.kind = k; }
    @Override public final void onClick(View v) {
        MainActivity a = this.activity;
        int k = this.kind;
        switch (k) {
            case 0: {
                // A failure while toggling mute is printed and swallowed, so the click never
                // crashes the activity.
                try { a.toggleMute(); } catch (Exception e) { e.printStackTrace(); }
                break;
            }
            case 1: {
                a.closeFabMenu();
                break;
            }
            default: {
                // Any kind other than 0 or 1 closes the menu unless the title text equals "Name
                // Video Maker".
                if (!a.titleText.getText().equals("Name Video Maker")) a.closeFabMenu();
                break;
            }
        }
    }
}
