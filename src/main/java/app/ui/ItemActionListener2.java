package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.ringtone.AudioFileInfo;
import app.moreapps.DataItem;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.VideoShare;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.exit_adds.ExitAddsActivity;

import java.util.ArrayList;

/**
 * Kind picks the types: 0 RingtoneAdapter and VideoViewHolder; 1 RingtoneAdapter and
 * RingtoneViewHolder; 2 ItemAdapter over VideoShare with DataItem; 3 a snackbar with
 * StartPageClickListener2; any other ItemAdapter over ExitAddsActivity with DataItem.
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
                adapter.rotateAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.bounce1);
                VideoViewHolder viewHolder = (VideoViewHolder) item;
                viewHolder.card.startAnimation(adapter.rotateAnimation);
                // The animation is stored on the adapter before the listener is attached, so
                // AnimationCallback runs when it ends.
                adapter.rotateAnimation.setAnimationListener(new AnimationCallback(adapter, 0, viewHolder));
                break;
            case 1:
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) holder;
                RingtoneViewHolder ringtoneHolder = (RingtoneViewHolder) item;
                ArrayList files = ringtoneAdapter.items;
                // Ignores taps from a holder positioned past the list.
                if (ringtoneHolder.b() < files.size()) {
                    if (ringtoneAdapter.playingPosition != ringtoneHolder.c()) {
                        // If playAudio throws, the icon and playingPosition stay unchanged because
                        // the lines after it are skipped.
                        try {
                            ringtoneAdapter.playAudio(((AudioFileInfo) files.get(ringtoneHolder.c())).path);
                            ((AudioFileInfo) files.get(ringtoneHolder.c())).iconRes = R.drawable.pause2;
                            ringtoneAdapter.playingPosition = ringtoneHolder.c();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        MediaPlayer player = ringtoneAdapter.mediaPlayer;
                        // Tapping the playing item again stops it.
                        if (player != null && player.isPlaying()) {
                            ringtoneAdapter.mediaPlayer.stop();
                            // A null player with playingPosition -1 means nothing is playing.
                            ringtoneAdapter.mediaPlayer = null;
                            ringtoneAdapter.playingPosition = -1;
                        } else {
                            // The same item was tapped while not playing, so it starts again.
                            try {
                                ringtoneAdapter.playAudio(((AudioFileInfo) files.get(ringtoneHolder.c())).path);
                                ((AudioFileInfo) files.get(ringtoneHolder.c())).iconRes = R.drawable.pause2;
                                ringtoneAdapter.playingPosition = ringtoneHolder.c();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Runs even when the position guard fails.
                ringtoneAdapter.d();
                break;
            case 2:
                DataItem extraAppsItem = (DataItem) item;
                ItemAdapter itemAdapter = (ItemAdapter) holder;
                try {
                    Intent i = new Intent("android.intent.action.VIEW", Uri.parse(extraAppsItem.url));
                    // Restricted to the Play Store app. A missing store throws, and the exception
                    // is caught.
                    i.setPackage("com.android.vending");
                    ((VideoShare) itemAdapter.source).startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                a8.i snackbar = (a8.k_2) holder;
                ((StartPageClickListener2) item).onClick(v);
                snackbar.a(1);
                break;
            default:
                DataItem moreAppsItem = (DataItem) item;
                ItemAdapter itemAdapter2 = (ItemAdapter) holder;
                try {
                    Intent i2 = new Intent("android.intent.action.VIEW", Uri.parse(moreAppsItem.url));
                    i2.setPackage("com.android.vending");
                    ((ExitAddsActivity) itemAdapter2.source).startActivity(i2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
