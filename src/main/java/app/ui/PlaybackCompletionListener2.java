/*
 * Resets a RingtoneAdapter when its media player reaches the end of a track. Both branches do the
 * same work: stop the player, clear the selected row and rebind every row.
 */
package app.ui;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public PlaybackCompletionListener2(RecyclerView.Adapter owner, int kind) { this.owner = owner; this.kind = kind; }
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Every kind takes the same steps, so the value passed at construction does not change the
        // outcome.
        switch (kind) {
            case 0: {
                RingtoneAdapter adapter = (RingtoneAdapter) owner;
                // The player is stopped here, not released; release happens elsewhere, as in
                // AnimationCallback.
                mediaPlayer.stop();
                // -1 means no row is selected, so no row is drawn as the playing one.
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                RingtoneAdapter adapter = (RingtoneAdapter) owner;
                mediaPlayer.stop();
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
