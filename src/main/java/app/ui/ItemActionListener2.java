/*
 * Handles clicks for ringtone rows, app links and a snackbar action, switching on kind to decide
 * how holder and item are cast. Kind 0 plays bounce1 on a video card and leaves the rest to
 * AnimationCallback. Kind 1 toggles playback through RingtoneAdapter's player, its
 * selectedPosition and the item's bitrate field, then redraws the list. Kind 2 opens a Play Store
 * link from VideoShare, and kind 3 forwards the click to StartPageClickListener2 and then
 * dismisses the snackbar.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.ringtone.AudioFileInfo;
import app.moreapps.DataItem;

import com.google.android.material.snackbar.Snackbar;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.VideoShare;

import java.util.ArrayList;

/**
 * Kind picks the types: 0 RingtoneAdapter and VideoViewHolder; 1 RingtoneAdapter and
 * CardHolder; 2 ItemAdapter over VideoShare with DataItem; 3 a snackbar with
 * StartPageClickListener2; any other does nothing.
 */
public final class ItemActionListener2 implements View.OnClickListener {

    public final Object holder;
    public final Object item;

    public final int kind;

    public ItemActionListener2(Object holder, int kind, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                RingtoneAdapter adapter = (RingtoneAdapter) holder;
                // The animation goes into the adapter's shared rotateAnimation field, replacing
                // any previous one, and its listener is attached after it starts.
                adapter.rotateAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.bounce1);
                VideoViewHolder viewHolder = (VideoViewHolder) item;
                viewHolder.card.startAnimation(adapter.rotateAnimation);
                // AnimationCallback gets the adapter and the view holder so it can act when
                // bounce1 ends.
                adapter.rotateAnimation.setAnimationListener(new AnimationCallback(adapter, 0, viewHolder));
                break;
            case 1:
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) holder;
                CardHolder ringtoneHolder = (CardHolder) item;
                ArrayList files = ringtoneAdapter.items;
                // Rows at or past the list end skip straight to the redraw.
                if (ringtoneHolder.getAbsoluteAdapterPosition() < files.size()) {
                    // Tapping a row other than the selected one starts that row's file. For
                    // example, with row 2 selected, tapping row 4 plays item 4's name and sets
                    // selectedPosition to 4.
                    if (ringtoneAdapter.selectedPosition != ringtoneHolder.getBindingAdapterPosition()) {
                        // If startPlayback throws, the icon and selectedPosition stay unchanged because
                        // the lines after it are skipped.
                        try {
                            ringtoneAdapter.startPlayback(((AudioFileInfo) files.get(ringtoneHolder.getBindingAdapterPosition())).name);
                            ((AudioFileInfo) files.get(ringtoneHolder.getBindingAdapterPosition())).bitrate = R.drawable.pause2;
                            ringtoneAdapter.selectedPosition = ringtoneHolder.getBindingAdapterPosition();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        MediaPlayer player = ringtoneAdapter.player;
                        // Tapping the playing item again stops it.
                        if (player != null && player.isPlaying()) {
                            ringtoneAdapter.player.stop();
                            ringtoneAdapter.player.release();
                            // A null player with selectedPosition -1 means nothing is playing.
                            ringtoneAdapter.player = null;
                            ringtoneAdapter.selectedPosition = -1;
                        } else {
                            // Tapping the same row while the player is null or not playing starts
                            // it again in the same way.
                            try {
                                ringtoneAdapter.startPlayback(((AudioFileInfo) files.get(ringtoneHolder.getBindingAdapterPosition())).name);
                                ((AudioFileInfo) files.get(ringtoneHolder.getBindingAdapterPosition())).bitrate = R.drawable.pause2;
                                ringtoneAdapter.selectedPosition = ringtoneHolder.getBindingAdapterPosition();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Runs in every kind 1 case, even when nothing changed, so all rows redraw their
                // icons.
                ringtoneAdapter.notifyDataSetChanged();
                break;
            case 2:
                DataItem extraAppsItem = (DataItem) item;
                ItemAdapter itemAdapter = (ItemAdapter) holder;
                try {
                    // Same Play Store link handling as DialogActionListener kind 4, but the
                    // adapter's source must be a VideoShare; a missing store app ends with a
                    // printed trace.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(extraAppsItem.url));
                    intent.setPackage("com.android.vending");
                    ((VideoShare) itemAdapter.source).startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                Snackbar snackbar = (Snackbar) holder;
                ((StartPageClickListener2) item).onClick(v);
                snackbar.dismiss();
                break;
        }
    }
}
