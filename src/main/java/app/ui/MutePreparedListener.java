/*
 * Makes every player it is attached to silent on both channels and looping as soon as it is
 * prepared.
 */
package app.ui;

import android.media.MediaPlayer;

/**
 * A prepared listener used by VideoShare.
 */
public final class MutePreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setVolume(0.0f, 0.0f);
        mediaPlayer.setLooping(true);
    }
}
