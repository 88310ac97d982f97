/*
 * Once MainActivity's player is prepared, stores it on the activity and sets its volume from the
 * static muteState. A muteState of 0 gives full volume on both channels, and any other value, such
 * as 1, silences both. The player is then set to loop.
 */
package app.ui;

import android.media.MediaPlayer;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

/**
 * A prepared listener used by MainActivity.
 */
public final class MainPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MainActivity activity;

    public MainPreparedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.mediaPlayer = mediaPlayer;
        if (MainActivity.muteState == 0) {
            try {
                mediaPlayer.setVolume(1.0f, 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                mediaPlayer.setVolume(0.0f, 0.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.mediaPlayer.setLooping(true);
    }
}
