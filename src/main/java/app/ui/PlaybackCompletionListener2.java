package app.ui;

import android.media.MediaPlayer;

import recycler.RowAdapter;

public final class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final RowAdapter owner;
    public PlaybackCompletionListener2(RowAdapter owner, int kind) { this.owner = owner; this.kind = kind; }
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        RowAdapter owner = this.owner;
        int kind = this.kind;
        // Both kinds do the same thing. The owner must be a RingtoneAdapter for either kind, and
        // -1 marks that no row is playing before the list is redrawn.
        switch (kind) {
            case 0: {
                RingtoneAdapter adapter = (RingtoneAdapter) owner;
                mediaPlayer.stop();
                adapter.playingIndex = -1;
                adapter.refresh();
                break;
            }
            default: {
                RingtoneAdapter adapter = (RingtoneAdapter) owner;
                mediaPlayer.stop();
                adapter.playingIndex = -1;
                adapter.refresh();
                break;
            }
        }
    }
}
