/*
 * Runs the follow-up action once an animation finishes, chosen by the kind passed at construction;
 * the start and repeat callbacks do nothing. Kind 0 resolves the tapped row's title to a file
 * under SplashScreen.cloudSongsDir. It then opens that file in RingEditActivity, or starts a
 * download when the file is absent and the network is up, or shows a toast. Kind 1 opens the row's
 * own path in the editor without those checks. Kind 2 and every other kind remove a sticker view
 * from the ViewGroup passed as extra.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MusicActiivty;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import java.io.File;

import sticker.StickerClickHandler;
import sticker.StickerView;
import sticker.TextStickerHandle;
import sticker.TextStickerView;

public final class AnimationCallback implements Animation.AnimationListener {
    /**
     * Values 0, 1 and 2 pick their own branch in onAnimationEnd, and any other value falls to the
     * default sticker removal.
     */
    public final int kind;
    /**
     * Must be a RingtoneAdapter for kinds 0 and 1, a TextStickerHandle for kind 2 and a
     * StickerClickHandler otherwise, or the cast throws.
     */
    public final Object source;
    /**
     * Must be a VideoViewHolder for kind 0, a MusicHolder for kind 1, and the parent ViewGroup for
     * the other kinds.
     */
    public final Object extra;
    public AnimationCallback(Object source, int kind, Object extra) {
        this.source = source; this.kind = kind; this.extra = extra;
    }

    @Override public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0: break;
            case 1: break;
            case 2: break;
            default: break;
        }
    }
    @Override public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
            case 0: break;
            case 1: break;
            case 2: break;
            default: break;
        }
    }
    /**
     * Casts happen before any try block, so a source or extra of the wrong type throws out of this
     * callback instead of being printed.
     */
    @Override public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0: {
                RingtoneAdapter adapter = (RingtoneAdapter) this.source;
                VideoViewHolder videoViewHolder = (VideoViewHolder) this.extra;
                try {
                    // The path is the folder, a slash, then the item title, so a title "a.mp3" in
                    // folder "/x" gives "/x/a.mp3".
                    File file = new File(SplashScreen.cloudSongsDir + "/" +
                            ((AudioItem) adapter.items.get(videoViewHolder.getBindingAdapterPosition())).title);
                    if (file.exists()) {
                        // Playback is stopped, the player released and dropped before the editor
                        // opens. The result returns under request code 1000, and the context must
                        // be a MusicActiivty.
                        if (adapter.player != null) {
                            adapter.player.stop(); adapter.player.release(); adapter.player = null;
                        }
                        // Resetting to -1 leaves no row marked, and the full refresh rebinds every
                        // row so none still shows as playing.
                        adapter.selectedPosition = -1; adapter.notifyDataSetChanged();
                        Intent intent = new Intent(adapter.context, RingEditActivity.class);
                        intent.putExtra("music", file.getAbsolutePath());
                        intent.putExtra("duration", MainActivity.lastTimestamp);
                        ((MusicActiivty) adapter.context).startActivityForResult(intent, 1000);
                    } else if (adapter.isNetworkAvailable()) {
                        // An unbound holder reports position -1, which makes items.get throw; the
                        // catch below then only prints the exception.
                        new RingDownloadTask(adapter, ((AudioItem) adapter.items.get(videoViewHolder.getBindingAdapterPosition())).path, adapter.items, videoViewHolder.container, videoViewHolder.getBindingAdapterPosition(), videoViewHolder.views).execute(new Void[0]);
                    } else {
                        Toast.makeText(adapter.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }
            case 1: {
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) this.source;
                MusicHolder musicHolder = (MusicHolder) this.extra;
                try {
                    if (ringtoneAdapter.player != null) {
                        ringtoneAdapter.player.stop(); ringtoneAdapter.player.release(); ringtoneAdapter.player = null;
                    }
                    Intent intent = new Intent(ringtoneAdapter.context, RingEditActivity.class);
                    // Unlike kind 0, this reads the layout position and sends the item path as is,
                    // with no existence or network check.
                    intent.putExtra("music", ((AudioItem2) ringtoneAdapter.items.get(musicHolder.getLayoutPosition())).path);
                    intent.putExtra("duration", MainActivity.lastTimestamp);
                    ((MusicActiivty) ringtoneAdapter.context).startActivityForResult(intent, 1000);
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }
            case 2: {
                // Removing the view from its parent is the only step; the handle itself is left
                // unchanged.
                TextStickerView view = ((TextStickerHandle) this.source).stickerView;
                ((ViewGroup) this.extra).removeView(view);
                break;
            }
            default: {
                StickerView view = ((StickerClickHandler) this.source).stickerView;
                ((ViewGroup) this.extra).removeView(view);
                break;
            }
        }
    }
}
