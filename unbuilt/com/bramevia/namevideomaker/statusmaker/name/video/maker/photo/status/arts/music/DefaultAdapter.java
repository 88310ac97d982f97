/*
 * Lists local songs, shows each file's name, duration and size, and previews one at a time through
 * a shared MediaPlayer. Each song_url is used as a file path: it is read directly for metadata,
 * played, and passed as the "music" extra to RingEditActivity. PLAY_BUTTON_CLICKED holds the
 * playing row or -1. Click handlers update it and the model's icon, then notifyDataSetChanged
 * rebinds every row, which redraws the icons and attaches the completion listener. The context
 * must be a MusicActiivty for the editor to start.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DefaultAdapter extends RecyclerView.Adapter<DefaultAdapter.ViewHolder> {
    public Context context;
    public ArrayList<DefaultSongsModel> songs;
    public Animation scaleAnimation;
    public MediaPlayer mediaPlayer;
    /**
     * Index of the row whose song is playing, or -1 when none is.
     */
    private int PLAY_BUTTON_CLICKED = -1;

    public DefaultAdapter(Context context, ArrayList<DefaultSongsModel> songs) {
        this.context = context;
        this.songs = songs;
    }

    /**
     * Only one preview plays: any earlier player is stopped and released first.
     */
    private void first_click(String music, int position) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // create gives null for a file that is gone or cannot be decoded, and nothing plays.
        mediaPlayer = MediaPlayer.create(context, Uri.parse(music));
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }

    /**
     * Duration in milliseconds, or 0 for a missing file or one without a duration tag, with the
     * error dropped.
     */
    private long getDuration(String path) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            return Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same scale as the cloud adapter: 2,097,152 bytes gives 2048, then 2048 / 1024 = 2, shown as
     * "2 MB". An input of 1024 bytes or fewer prints "0 KB".
     */
    public static String getReadableFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("###.#");
        String suffix = " KB";
        float size = 0;
        if (fileSize > 1024) {
            size = fileSize / 1024;

            if (size > 1024) {
                size /= 1024;

                if (size > 1024) {
                    size /= 1024;
                    suffix = " GB";

                } else {
                    suffix = " MB";
                }
            }
        }
        return df.format(size) + suffix;
    }

    /**
     * Tapping the playing row stops and releases the player; tapping any other row starts its
     * file. Positions past the end of the list are ignored.
     */
    private void onPlayClick(ViewHolder holder, View view) {
        if (holder.getAbsoluteAdapterPosition() < songs.size()) {

            if (PLAY_BUTTON_CLICKED == holder.getAbsoluteAdapterPosition() && mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                PLAY_BUTTON_CLICKED = -1;
            } else {
                first_click(songs.get(holder.getAbsoluteAdapterPosition()).getSong_url(), holder.getAbsoluteAdapterPosition());
                if (mediaPlayer != null) {
                    // The pause icon goes on the model only if the player started; the rebind
                    // draws it.
                    songs.get(holder.getAbsoluteAdapterPosition()).setSong_image(R.drawable.pause2);
                    PLAY_BUTTON_CLICKED = holder.getAbsoluteAdapterPosition();
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Called when a preview ends: stops the player without releasing it and clears the playing
     * row, so a later click releases it in first_click.
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        PLAY_BUTTON_CLICKED = -1;
        notifyDataSetChanged();
    }

    /**
     * After the scale animation ends, stops any preview and opens RingEditActivity with the file
     * path and MainActivity.duration under request code 1000.
     */
    private void onScaleClick(ViewHolder holder, View view) {
        if (holder.getAbsoluteAdapterPosition() < songs.size()) {

            scaleAnimation = AnimationUtils.loadAnimation(this.context, R.anim.scale);

            holder.downloadCard.startAnimation(scaleAnimation);

            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    Intent intent = new Intent(context, RingEditActivity.class);
                    intent.putExtra("music", songs.get(holder.getAbsoluteAdapterPosition()).getSong_url());
                    intent.putExtra("duration", MainActivity.duration);
                    ((MusicActiivty) context).startActivityForResult(intent, 1000);
                    // Nothing plays now, so no row keeps the pause icon. The rebind comes after the
                    // position is read, since it leaves the holders without one until layout.
                    PLAY_BUTTON_CLICKED = -1;
                    notifyDataSetChanged();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Minutes within the hour and seconds within the minute: 3,725,000 ms is 62 min 5 s, shown as
     * "02:05".
     */
    public String calculate_duration(long duration) {
        return (String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // With a non-empty list, the title, duration and size come from the file at song_url, and
        // the duration is read from that file on every bind.
        if (songs.size() > 0) {
            File song_files = new File(songs.get(position).getSong_url());

            holder.titleText.setText(song_files.getName());

            holder.durationText.setText(calculate_duration(getDuration(song_files.getAbsolutePath())));
            holder.sizeText.setText("Size " + getReadableFileSize(song_files.length()));
            holder.playButton.setImageResource(songs.get(position).getSong_image());

        }


        holder.playButton.setOnClickListener(v -> onPlayClick(holder, v));

        // Attaches the completion listener on the rebind that follows a play click.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted(mp));
        }

        holder.downloadCard.setOnClickListener(v -> onScaleClick(holder, v));
        if (songs.size() > 0) {
            // Rows other than the playing one are reset to the play icon in both the model and the
            // view.
            if (PLAY_BUTTON_CLICKED != position) {
                songs.get(position).setSong_image(R.drawable.play2);
                holder.playButton.setImageResource(songs.get(position).getSong_image());
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ringtone_list_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stops and releases the preview and clears the playing row; an IllegalStateException from the
     * player is printed and ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void stopMusic() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                PLAY_BUTTON_CLICKED = -1;
                notifyDataSetChanged();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView playButton;
        public TextView titleText, sizeText, durationText;
        /**
         * The card that opens the trimming screen through onScaleClick.
         */
        public CardView downloadCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            playButton = itemView.findViewById(R.id.play_button);
            titleText = itemView.findViewById(R.id.ringtone_title);
            sizeText = itemView.findViewById(R.id.size);
            durationText = itemView.findViewById(R.id.duration);
            downloadCard = itemView.findViewById(R.id.card);

        }


    }
}
