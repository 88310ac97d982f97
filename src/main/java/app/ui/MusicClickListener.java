/*
 * Shares playback state with RingtoneAdapter: the adapter's player and selectedPosition record
 * which row is previewing, and each preview click rewrites them and redraws every row.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

/**
 * Mode 0 toggles the preview of the holder's song; mode 1 plays the scale animation on the card,
 * then AnimationCallback kind 1 opens the editor.
 */
public final class MusicClickListener implements View.OnClickListener {
    public final RingtoneAdapter adapter;
    public final MusicHolder holder;
    public final int mode;

    public MusicClickListener(RingtoneAdapter adapter, MusicHolder holder, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Read at click time because rows can move; a position at or past the end of items is
        // dropped.
        int position = holder.getAbsoluteAdapterPosition();
        if (position >= adapter.items.size()) {
            return;
        }
        switch (mode) {
            case 0:
                MediaPlayer player = adapter.player;
                // Stops only when the clicked row is the selected one and its player is really
                // playing. Example: with row 2 selected and playing, clicking row 2 stops it and
                // resets selectedPosition to -1; clicking row 4 calls startPlayback for row 4 and
                // selects it.
                if (adapter.selectedPosition == position && player != null && player.isPlaying()) {
                    player.stop();
                    // A released player cannot be reused, so the field is cleared right after.
                    player.release();
                    adapter.player = null;
                    adapter.selectedPosition = -1;
                } else {
                    adapter.startPlayback(((AudioItem2) adapter.items.get(position)).path);
                    ((AudioItem2) adapter.items.get(position)).resourceId = R.drawable.pause2;
                    adapter.selectedPosition = position;
                }
                // A full refresh, so the previously selected row redraws as well as the clicked
                // one.
                adapter.notifyDataSetChanged();
                break;
            default:
                // The loaded animation is kept on the adapter, so each new click replaces the
                // shared reference before the listener is attached.
                adapter.rotateAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.scale);
                holder.cardView.startAnimation(adapter.rotateAnimation);
                adapter.rotateAnimation.setAnimationListener(new AnimationCallback(adapter, 1, holder));
                break;
        }
    }
}
