/*
 * Lists audio entries in a RecyclerView and drives one shared MediaPlayer for previews. The
 * constructor's viewType picks the item class, row layout and holder for every row, so both
 * onCreateViewHolder and onBindViewHolder branch on that field and not on the per-row type
 * argument. Binding shows a name, an mm:ss duration and a size label, and attaches click listeners
 * that get this adapter and the holder. It also resets the icon of every row except
 * selectedPosition to the play drawable. startPlayback and restartPlayback both release the
 * current player before creating a new one.
 */
package app.ui;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.AudioFileInfo;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * viewType is fixed at construction and picks the item type, row layout and holder for every row.
 * 0 means AudioItem with VideoViewHolder, 1 means AudioItem2 with MusicHolder, and anything else
 * means AudioFileInfo with CardHolder.
 */
public final class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Animation rotateAnimation;
    /**
     * A raw list whose element class depends on viewType; the casts in onBindViewHolder fail if
     * the two disagree.
     */
    public ArrayList items;
    public AppCompatActivity context;
    /**
     * Shared by every row, and each bind replaces its completion listener with one for the current
     * viewType.
     */
    public MediaPlayer player;
    /**
     * The row at this position keeps whatever icon it has; every other bound row has its icon
     * reset to the play drawable.
     */
    public int selectedPosition;
    public final int viewType;

    @Override
    public final int getItemCount() {
        // All three branches return the same count, so items must be assigned before the first
        // layout pass.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        switch (viewType) {
            default: {
                CardHolder viewHolder = (CardHolder) holder;
                // The title text shows the item's path field, while the size further down is read
                // from the file at its name field.
                viewHolder.nameText.setText(((AudioFileInfo) items.get(position)).path);
                long duration = ((AudioFileInfo) items.get(position)).lengthMillis;
                // Minutes and seconds are taken modulo an hour and a minute, so hours are dropped.
                // For example, 3,725,000 ms gives 62 minutes minus 60 and 3725 seconds minus 3720,
                // shown as "02:05".
                String format = String.format("%02d:%02d", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
                viewHolder.sizeText.setText(format);
                String unit;
                float size;
                long length = new File(((AudioFileInfo) items.get(position)).name).length();
                float scaledSize = 0.0f;
                DecimalFormat df = new DecimalFormat("###.#");
                // Lengths of 1024 bytes or less skip the scaling and show "Size 0 KB", because
                // scaledSize stays 0.
                if (length > 1024) {
                    // Integer division runs before the float conversion, so fractions of a
                    // kilobyte are dropped. For example, 3,500,000 bytes becomes 3417 KB, and the
                    // next step turns that into 3.3 MB.
                    float reducedSize = (float) (length / 1024);
                    if (reducedSize > 1024.0f) {
                        reducedSize /= 1024.0f;
                        if (reducedSize > 1024.0f) {
                            scaledSize = reducedSize / 1024.0f;
                            size = scaledSize;
                            unit = " GB";
                        } else {
                            size = reducedSize;
                            unit = " MB";
                        }
                    } else {
                        size = reducedSize;
                        unit = " KB";
                    }
                } else {
                    unit = " KB";
                    size = scaledSize;
                }
                viewHolder.pathText.setText("Size " + df.format(size) + unit);
                // The bitrate field is used here as a drawable resource id for the play button.
                viewHolder.thumbnail.setImageResource(((AudioFileInfo)items.get(position)).bitrate);

                viewHolder.thumbnail.setOnClickListener(new ItemActionListener2(this, 1, viewHolder));
                if (this.player != null) {
                    // Set again on every bind, so the listener left attached is the one from the
                    // most recently bound row.
                    this.player.setOnCompletionListener(new PlaybackCompletionListener(this));
                }
                viewHolder.card.setOnClickListener(new DialogActionListener(this, 2, viewHolder));
                // The selected row keeps its current icon; only the other rows are reset below.
                if (this.selectedPosition == position) {
                    return;
                }
                try {
                    ((AudioFileInfo) items.get(position)).bitrate = R.drawable.play2;
                    viewHolder.thumbnail.setImageResource(((AudioFileInfo) items.get(position)).bitrate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1:
                MusicHolder musicHolder = (MusicHolder) holder;
                try {
                    // With an empty list nothing is filled in, but the listeners below are still
                    // attached.
                    if ((items).size() > 0) {
                        File file = new File(((AudioItem2) items.get(position)).path);
                        musicHolder.title.setText(file.getName());
                        long duration = 0;
                        try {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(file.getAbsolutePath());
                            // If setDataSource fails, or there is no duration tag and parseLong
                            // throws, duration stays 0 and is shown as "00:00".
                            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            retriever.release();
                        } catch (Exception e) {
                        }
                        musicHolder.details.setText(String.format(
                                "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
                        ));
                        float size = 0.0f;
                        String unit = " KB";
                        long fileSize = file.length();
                        DecimalFormat df = new DecimalFormat("###.#");
                        // Uses the same scaling as the default branch: size starts at 0 and the
                        // unit at " KB" for files of 1024 bytes or less.
                        if (fileSize > 1024) {
                            size = (float) (fileSize / 1024);
                            if (size > 1024.0f) {
                                size = size / 1024.0f;
                                if (size > 1024.0f) {
                                    size = size / 1024.0f;
                                    unit = " GB";
                                } else {
                                    unit = " MB";
                                }
                            } else {
                                unit = " KB";
                            }
                        }
                        musicHolder.subtitle.setText("Size " + df.format(size) + unit);
                        musicHolder.thumbnail.setImageResource(((AudioItem2) items.get(position)).resourceId);
                    }
                    musicHolder.thumbnail.setOnClickListener(new MusicClickListener(this, musicHolder, 0));
                    if (player != null) {
                        player.setOnCompletionListener(new PlaybackCompletionListener2(this, 1));
                    }
                    musicHolder.cardView.setOnClickListener(new MusicClickListener(this, musicHolder, 1));
                    // Guards the list access below as well as skipping the selected row.
                    if (items.size() <= 0 || selectedPosition == position) {
                        return;
                    }
                    ((AudioItem2) items.get(position)).resourceId = R.drawable.play2;
                    musicHolder.thumbnail.setImageResource(((AudioItem2) items.get(position)).resourceId);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 0:
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                videoHolder.title.setText(((AudioItem) items.get(position)).title);
                videoHolder.thumbnail.setImageResource(((AudioItem) items.get(position)).iconRes);
                // Download state is decided by a file named after the item's title in
                // cloudSongsDir, while the duration and size below are read from the item's path.
                File localFile = new File(SplashScreen.cloudSongsDir + "/" + ((AudioItem) items.get(position)).title);
                if (localFile.exists()) {
                    videoHolder.subtitle.setVisibility(View.VISIBLE);
                    videoHolder.duration.setVisibility(View.VISIBLE);
                    // With a local copy, the download layout is hidden and the duration and size
                    // are shown; without one it is the reverse.
                    videoHolder.container.setVisibility(View.GONE);
                    String fileName = ((AudioItem) items.get(position)).path;
                    long duration = 0;
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(fileName);
                        duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        retriever.release();
                    } catch (Exception e) {
                        // A read failure leaves duration at 0, which is shown as "00:00".
                        e.printStackTrace();
                    }
                    videoHolder.duration.setText(String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                            TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
                    ));
                    float size = 0.0f;
                    String unit = " KB";
                    long fileSize = new File(((AudioItem) items.get(position)).path).length();
                    DecimalFormat df = new DecimalFormat("###.#");
                    if (fileSize > 1024) {
                        size = (float) (fileSize / 1024);
                        if (size > 1024.0f) {
                            size = size / 1024.0f;
                            if (size > 1024.0f) {
                                size = size / 1024.0f;
                                unit = " GB";
                            } else {
                                unit = " MB";
                            }
                        } else {
                            unit = " KB";
                        }
                    }
                    videoHolder.subtitle.setText("Size " + df.format(size) + unit);
                } else {
                    videoHolder.subtitle.setVisibility(View.GONE);
                    videoHolder.duration.setVisibility(View.GONE);
                    videoHolder.container.setVisibility(View.VISIBLE);
                }
                videoHolder.card.setOnClickListener(new ItemActionListener2(this, 0, videoHolder));
                // Unlike the card listener, the thumbnail listener also receives the checked local
                // file and the row position.
                videoHolder.thumbnail.setOnClickListener(new ItemClickListener2(this, localFile, videoHolder, position));
                if (this.player != null) {
                    this.player.setOnCompletionListener(new PlaybackCompletionListener2(this, 0));
                }
                // Same reset rule as the other branches, applied to iconRes.
                if (this.selectedPosition == position) {
                    return;
                }
                ((AudioItem) items.get(position)).iconRes = R.drawable.play2;
                videoHolder.thumbnail.setImageResource(((AudioItem) items.get(position)).iconRes);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is ignored, and the adapter-wide viewType chooses the layout.
        switch (viewType) {
            default:
                // viewType 1 and the default share this row layout and its view ids; only the
                // holder class differs.
                View cardRow = LayoutInflater.from(context).inflate(R.layout.ringtone_list_row, parent, false);
                CardHolder cardHolder = new CardHolder(cardRow);
                cardHolder.thumbnail = cardRow.findViewById(R.id.play_button);
                cardHolder.nameText = cardRow.findViewById(R.id.ringtone_title);
                cardHolder.pathText = cardRow.findViewById(R.id.size);
                cardHolder.sizeText = cardRow.findViewById(R.id.duration);
                cardHolder.card = cardRow.findViewById(R.id.card);
                return cardHolder;
            case 1:
                View musicRow = LayoutInflater.from(context).inflate(R.layout.ringtone_list_row, parent, false);
                MusicHolder musicHolder = new MusicHolder(musicRow);
                musicHolder.thumbnail = musicRow.findViewById(R.id.play_button);
                musicHolder.title = musicRow.findViewById(R.id.ringtone_title);
                musicHolder.subtitle = musicRow.findViewById(R.id.size);
                musicHolder.details = musicRow.findViewById(R.id.duration);
                musicHolder.cardView = musicRow.findViewById(R.id.card);
                return musicHolder;
            case 0:
                // Only viewType 0 uses the default layout, which adds the download views bound
                // into container and views.
                View videoRow = LayoutInflater.from(context).inflate(R.layout.ringtone_list_row_default, parent, false);
                VideoViewHolder videoViewHolder = new VideoViewHolder(videoRow);
                videoViewHolder.thumbnail = videoRow.findViewById(R.id.play_button);
                videoViewHolder.container = videoRow.findViewById(R.id.download_lay);
                videoViewHolder.title = videoRow.findViewById(R.id.ringtone_title);
                videoViewHolder.subtitle = videoRow.findViewById(R.id.size);
                videoViewHolder.duration = videoRow.findViewById(R.id.duration);
                videoViewHolder.views = videoRow.findViewById(R.id.download_text);
                videoViewHolder.card = videoRow.findViewById(R.id.card);
                ImageView imageView = videoRow.findViewById(R.id.download_imag);
                return videoViewHolder;
        }
    }

    /**
     * Only viewType is set here. items and context must be assigned before the first layout pass,
     * because getItemCount and inflation both dereference them.
     */
    public RingtoneAdapter(int viewType) {
        this.viewType = viewType;
    }
    /**
     * Returns false when there is no active network or when any lookup throws, for example while
     * context is still null.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
            return activeNetwork != null &&
                    activeNetwork.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Any previous player is stopped, released and dropped before a new one is created.
     * MediaPlayer.create returns null on failure, and the resulting exception from start() is
     * swallowed silently.
     */
    public void startPlayback(String path) {
        try {
            if (this.player != null) {
                this.player.stop();
                this.player.release();
                this.player = null;
            }
            this.player = MediaPlayer.create(this.context, Uri.parse(path));
            this.player.start();
        } catch (Exception unused) {
        }
    }
    /**
     * Unlike startPlayback, stop and release run outside the try, so an exception there reaches
     * the caller. A failure in create or start is printed, not swallowed.
     */
    public void restartPlayback(String path) {
        if (this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
        }
        try {
            this.player = MediaPlayer.create(this.context, Uri.parse(path));
            this.player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
