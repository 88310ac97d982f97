/*
 * Handles a tap on a row in one of two lists. In mode 0 it opens MainActivity with the chosen
 * animation item, or starts a download of the item's file when it is not on disk yet. In mode 1 it
 * toggles playback of an audio row through the adapter's single MediaPlayer, or downloads the clip
 * when its file is missing. Network is needed only for the downloads; without it, mode 0 writes a
 * message into the row's title and mode 1 shows a toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serves two adapters. The mode set by each constructor fixes the types: in mode 0, extra is an
 * RecyclerView.ViewHolder and holder is an AnimationHolder; in mode 1, extra is a File and holder is a
 * VideoViewHolder.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    /**
     * Row index captured when the listener was built; mode 0 uses it for every lookup, while mode
     * 1 reads the holder's live binding position instead.
     */
    public final int position;
    /**
     * In mode 1 this is the file whose existence decides between playing the clip and downloading
     * it.
     */
    public final Object extra;
    public final RecyclerView.ViewHolder holder;

    // Constructor for AnimationAdapter
    public ItemClickListener2(AnimationAdapter adapter, int position, RecyclerView.ViewHolder animationInfoView, AnimationHolder holder) {
        this.mode = 0;
        this.owner = adapter;
        this.position = position;
        this.extra = animationInfoView;
        this.holder = holder;
    }

    // Constructor for RingtoneAdapter
    public ItemClickListener2(RingtoneAdapter adapter, File file, VideoViewHolder holder, int position) {
        this.mode = 1;
        this.owner = adapter;
        this.extra = file;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        Object target = this.extra;
        RecyclerView.Adapter adapterObject = this.owner;
        switch (this.mode) {
            case 0:
                AnimationAdapter animationAdapter = (AnimationAdapter) adapterObject;
                String name = animationAdapter.name;
                Context context = animationAdapter.context;
                int i = this.position;
                // The first two items open at once without a file check; from index 2 on, the
                // item's file under SplashScreen.filesDirPath must exist. Example: position 1
                // opens MainActivity directly, while position 5 first looks for filesDirPath + "/"
                // + the url of item 5.
                if (i < 2) {
                    context.startActivity(new Intent(context, MainActivity.class).putExtra("selected_animation", (Serializable) animationAdapter.items.get(i)).putExtra("name", name));
                } else {
                    ((RecyclerView.ViewHolder) target).getAdapterPosition();
                    // The folder is reset from the static path on every tap, so the path current
                    // at tap time is used rather than one stored earlier.
                    animationAdapter.folderPath = SplashScreen.filesDirPath;
                    String filePath = animationAdapter.folderPath + "/" + ((SongInfo) animationAdapter.items.get(i)).url;
                    if (new File(filePath).exists()) {
                        context.startActivity(new Intent(context, MainActivity.class).putExtra("selected_animation", (Serializable) animationAdapter.items.get(i)).putExtra("name", name));
                    } else if (animationAdapter.activity.isNetworkAvailable()) {
                        String url = ((SongInfo) animationAdapter.items.get(i)).title;
                        TextView textView = ((AnimationHolder) viewHolder).titleText;
                        ArrayList<SongInfo> arrayList = animationAdapter.items;
                        String thumbUrl = arrayList.get(i).localPath;
                        ImageView icon = ((AnimationHolder) viewHolder).downloadIcon;
                        LinearLayout layout = ((AnimationHolder) viewHolder).downloadLayout;
                        new DownloadTask(animationAdapter, url, textView, layout, i, arrayList, icon, thumbUrl).execute(new Void[0]);
                    } else {
                        ((AnimationHolder) viewHolder).titleText.setText("No Internet Connection");
                    }
                }
                return;

            default:
                RingtoneAdapter adapter = (RingtoneAdapter) adapterObject;
                File file = (File) target;
                if (file.exists()) {
                    String audioPath;
                    Context adapterContext;
                    // A row whose position differs from selectedPosition always starts fresh playback.
                    if (adapter.selectedPosition != ((VideoViewHolder) viewHolder).getBindingAdapterPosition()) {
                        // The path is read from the row at the holder's binding position at tap
                        // time, not from the stored position field.
                        audioPath = ((AudioItem) adapter.items.get(((VideoViewHolder) viewHolder).getBindingAdapterPosition())).path;
                        adapterContext = adapter.context;
                        ((VideoViewHolder) viewHolder).getBindingAdapterPosition();
                        MediaPlayer mediaPlayer = adapter.player;
                        // The old player is stopped, released and dropped first, so only one clip
                        // plays at a time.
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            adapter.player = null;
                        }
                        // MediaPlayer.create returns an already prepared player, so start can
                        // follow immediately.
                        adapter.player = MediaPlayer.create(adapterContext, Uri.parse(audioPath));
                        adapter.player.start();
                        ((AudioItem) adapter.items.get(((VideoViewHolder) viewHolder).getBindingAdapterPosition())).iconRes = R.drawable.pause2;
                        // The row's icon is set to the pause drawable and its position recorded,
                        // so the next tap on the same row takes the toggle branch below.
                        adapter.selectedPosition = ((VideoViewHolder) viewHolder).getBindingAdapterPosition();
                    } else {
                        MediaPlayer mediaPlayer2 = adapter.player;
                        // On the selected row, a missing or stopped player makes the clip start
                        // again from the beginning; a playing one is stopped, released and the
                        // selection cleared to -1. Example: tapping row 3 twice plays and then
                        // stops it, and a third tap plays it again from the start.
                        if (mediaPlayer2 == null || !mediaPlayer2.isPlaying()) {
                            audioPath = ((AudioItem) adapter.items.get(((VideoViewHolder) viewHolder).getBindingAdapterPosition())).path;
                            adapterContext = adapter.context;
                            ((VideoViewHolder) viewHolder).getBindingAdapterPosition();
                            MediaPlayer mediaPlayer3 = adapter.player;
                            if (mediaPlayer3 != null) {
                                mediaPlayer3.stop();
                                mediaPlayer3.release();
                                adapter.player = null;
                            }
                            adapter.player = MediaPlayer.create(adapterContext, Uri.parse(audioPath));
                            adapter.player.start();
                            ((AudioItem) adapter.items.get(((VideoViewHolder) viewHolder).getBindingAdapterPosition())).iconRes = R.drawable.pause2;
                            adapter.selectedPosition = ((VideoViewHolder) viewHolder).getBindingAdapterPosition();
                        } else {
                            adapter.player.stop();
                            adapter.player.release();
                            adapter.player = null;
                            adapter.selectedPosition = -1;
                        }
                    }
                    // The whole list is rebound after every playback change so all rows reflect
                    // the new selectedPosition and icon values.
                    adapter.notifyDataSetChanged();
                } else if (adapter.isNetworkAvailable()) {
                    // For a missing file, the row's path is passed as the download source to
                    // RingDownloadTask, together with the list, the row container, the binding
                    // position and the holder's views.
                    String audioUrl = ((AudioItem) adapter.items.get(((VideoViewHolder) viewHolder).getBindingAdapterPosition())).path;
                    LinearLayout layout = ((VideoViewHolder) viewHolder).container;
                    new RingDownloadTask(adapter, audioUrl, adapter.items, layout, ((VideoViewHolder) viewHolder).getBindingAdapterPosition(), ((VideoViewHolder) viewHolder).views).execute(new Void[0]);
                } else {
                    Toast.makeText(adapter.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
