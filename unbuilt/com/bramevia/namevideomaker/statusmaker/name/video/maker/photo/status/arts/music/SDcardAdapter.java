/*
 * Lists audio tracks as cards that preview a track on one shared MediaPlayer and open the trimming
 * screen when a card is tapped. A tap on a play button starts, stops or switches the preview and
 * then rebinds every row. PLAY_BUTTON_CLICKED records which row is playing, and onBindViewHolder
 * uses it to reset the other rows' icons. The same pass attaches a completion listener to the
 * current player. The owning screen must call stop() to release the player when it leaves the
 * foreground.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.MusicData;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SDcardAdapter extends RecyclerView.Adapter<SDcardAdapter.ViewHolder> {

    public Context context;
    /**
     * Shared by every row; the click paths, the card path and stop() release it and set it to
     * null, while the completion listener only stops it, leaving the old player for first_click to
     * release on the next start.
     */
    public MediaPlayer mediaPlayer;
    public ArrayList<MusicData> musicFiles;
    // Position of the item currently playing, -1 if none
    private int PLAY_BUTTON_CLICKED = -1;

    /**
     * Reloaded on every card tap, so each tap gets its own listener.
     */
    public Animation scaleAnimation;

    public SDcardAdapter(Context context, ArrayList<MusicData> musicFiles) {
        this.context = context;
        this.musicFiles = musicFiles;
    }

    /**
     * Stops any current player before creating the next, so only one preview plays.
     * MediaPlayer.create returns null when it cannot prepare the track; start then throws, and the
     * catch leaves mediaPlayer null and passes the error on, so the caller leaves the row unmarked.
     */
    private void first_click(String track_data) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            mediaPlayer = MediaPlayer.create(context, Uri.parse(track_data));
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
    /**
     * Works from 1024-byte units, always appending a suffix; a size of 1024 bytes or less leaves
     * size at 0 and returns "0 KB".
     */
    public static String getReadableFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("###.#");
        long unit = 1024;
        float size = 0, megabytes;
        String suffix = " KB";

        if (fileSize > unit) {

            // Integer division runs before widening to float, so the kilobyte count drops its
            // fraction, e.g. 5,000,000 bytes gives 4882.
            size = fileSize / unit;

            // Continuing the example, 4882 KB exceeds 1024, megabytes is about 4.77, and the MB
            // branch yields "4.8 MB" through the one-decimal format.
            if (size > unit) {

                megabytes = size / 1024;
                if (megabytes > 1024) {
                    size = size / 1024 / 1024;
                    suffix = " GB";
                } else {
                    size = size / 1024;
                    suffix = " MB";
                }
            }
        }

        return df.format(size) + suffix;
    }
    @Override
    public int getItemCount() {
        return musicFiles.size();
    }

    /**
     * Chooses between starting this row's track, stopping it, or restarting it, depending on
     * whether this row is the one recorded as playing.
     */
    private void onPlayButtonClicked(@NonNull ViewHolder holder, View view) {

        if (holder.getAbsoluteAdapterPosition() < musicFiles.size()) {
            // A different row, or none, is playing: first_click replaces any old player, so
            // switching rows needs no separate stop here.
            if (PLAY_BUTTON_CLICKED != holder.getBindingAdapterPosition()) {
                try {
                    String track_data = musicFiles.get(holder.getBindingAdapterPosition()).getTrack_data();
                    first_click(track_data);
                    // Skipped when first_click throws, so a track that cannot be prepared keeps
                    // its play icon and is not recorded as playing.
                    musicFiles.get(holder.getBindingAdapterPosition()).setPlayButtonImg(R.drawable.pause2);
                    PLAY_BUTTON_CLICKED = holder.getBindingAdapterPosition();

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                // Same row tapped again: a running player is stopped and the row is cleared; a
                // player that finished or was stopped starts the track afresh.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    PLAY_BUTTON_CLICKED = -1;
                } else {
                    try {
                        first_click(musicFiles.get(holder.getBindingAdapterPosition()).getTrack_data());
                        musicFiles.get(holder.getBindingAdapterPosition()).setPlayButtonImg(R.drawable.pause2);
                        PLAY_BUTTON_CLICKED = holder.getBindingAdapterPosition();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

            }
        }
        // Rebinds all rows so onBindViewHolder can reset every other row's icon and attach the
        // completion listener to the player just created.
        notifyDataSetChanged();
    }

    /**
     * Keeps minutes and seconds modulo 60 and drops hours, e.g. 3,725,000 ms is 62 minutes 5
     * seconds and is shown as "02:05".
     */
    public String calculate_duration(long millis) {
        return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millis)
                        ),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millis)
                        )
        );
    }
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(musicFiles.get(position).getTrack_displayName());
        holder.durationText.setText(calculate_duration(musicFiles.get(position).getTrack_duration()));
        File file = new File(musicFiles.get(position).getTrack_data());
          holder.sizeText.setText("Size" +" "+ getReadableFileSize(file.length()));
        holder.playButton.setImageResource(musicFiles.get(position).getPlayButtonImg());
        holder.playButton.setOnClickListener(view -> onPlayButtonClicked(holder, view));

        // Only a player that exists at bind time gets the listener; the rebind after each play tap
        // is what reaches a newly created player.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clears the playing row and rebinds, so the finished row goes back to the
                    // play icon through the check at the end of this method.
                    mp.stop();
                    PLAY_BUTTON_CLICKED = -1;
                    notifyDataSetChanged();
                }
            });
        }

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            if (holder.getAbsoluteAdapterPosition() < musicFiles.size()) {
                    scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale);
                    holder.card.startAnimation(scaleAnimation);
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Any preview is released before leaving, so it does not keep playing
                            // under the editor.
                            try {
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                Intent intent = new Intent(context, RingEditActivity.class);
                                intent.putExtra("music", musicFiles.get(holder.getAbsoluteAdapterPosition()).getTrack_data());
                                // The context must be MusicActiivty for this cast; any other
                                // context throws here, and the catch only prints the trace, so
                                // nothing opens.
                                intent.putExtra("duration", MainActivity.duration);
                                ((MusicActiivty) context).startActivityForResult(intent, 1000);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

            }
        });
        // Every row except the playing one is forced to play2, overwriting the play icon set when
        // the list was built; the playing row keeps the pause2 stored by the click handler.
        if (PLAY_BUTTON_CLICKED != position) {
            try {
                musicFiles.get(position).setPlayButtonImg(R.drawable.play2);
                holder.playButton.setImageResource(musicFiles.get(position).getPlayButtonImg());
            } catch (Exception e) {
                e.printStackTrace();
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
     * Releases the preview and clears the playing row; does nothing when no player exists.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            PLAY_BUTTON_CLICKED = -1;
            notifyDataSetChanged();
            mediaPlayer = null;
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row and reused on rebinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView durationText;
        public TextView sizeText;
        public ImageView playButton;
        public CardView card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            playButton = itemView.findViewById(R.id.play_button);
            title = itemView.findViewById(R.id.ringtone_title);
            sizeText = itemView.findViewById(R.id.size);
            durationText = itemView.findViewById(R.id.duration);
            card = itemView.findViewById(R.id.card);

        }
    }


}
