package app.ui;

import android.media.MediaPlayer;

/**
 * A completion listener used by the RingtoneAdapter.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RingtoneAdapter controller;

    public PlaybackCompletionListener(RingtoneAdapter controller) {
        this.controller = controller;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // selectedPosition -1 means no row is playing. notifyDataSetChanged() runs after the reset
        // so it sees the cleared selection.
        mediaPlayer.stop();
        controller.selectedPosition = -1;
        controller.notifyDataSetChanged();
    }
}
