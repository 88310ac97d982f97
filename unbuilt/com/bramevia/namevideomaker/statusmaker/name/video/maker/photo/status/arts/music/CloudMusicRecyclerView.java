/*
 * Lists cloud songs as rows that can be downloaded, previewed and sent to the trimming screen.
 * Each row checks whether a file named after the song exists in SplashScreen.clound_songs_path; if
 * it does not, a click starts a DownloadSong task that saves the stream there, then refreshes the
 * activity and opens RingEditActivity. One shared MediaPlayer previews one file at a time, and
 * PLAY_BUTTON_CLICKED holds the index of the playing row, or -1. Clicks change that state and the
 * model's icon, then call notifyDataSetChanged, and the rebind draws the icons and attaches the
 * completion listener. The context must be a MusicActiivty, since it is cast to one to start the
 * editor and refresh.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

class CloudMusicRecyclerView extends RecyclerView.Adapter<CloudMusicRecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<CloudSongsModel> songs;
    public Animation bounceAnimation;
    /**
     * Created by first_click and released by the stop paths. After playback completes it is
     * stopped but kept until a later click replaces it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Row index of the song that is playing, or -1; onBindViewHolder shows the play icon on every
     * other row.
     */
    private int PLAY_BUTTON_CLICKED = -1;

    public CloudMusicRecyclerView(ArrayList<CloudSongsModel> songs, Context context) {
        this.songs = songs;
        this.context = context;
    }

    /**
     * Releases any earlier player before creating a new one, so only one preview sounds at a time.
     */
    private void first_click(String music, int position) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

        }
        // create gives null for a file that cannot be decoded, and nothing plays.
        mediaPlayer = MediaPlayer.create(context, Uri.parse(music));
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }

    /**
     * Returns the track length in milliseconds, or 0 when the file cannot be read or has no
     * duration tag, since parseLong(null) throws and is caught.
     */
    private long getDuration(String path) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            return Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Integer-divides bytes by 1024, then divides by 1024 again for MB and GB. For 3,500,000
     * bytes: 3417 KB, above 1024, so 3417 / 1024 = 3.34, formatted "3.3 MB". An input of 1024 or
     * less leaves size at 0 and gives "0 KB".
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
     * Any exception while reading the connectivity service is reported as no connection.
     */
    private boolean isConnectionAvailable() {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Card click: plays a bounce animation and acts only when it ends. A file already on disk
     * stops any preview, clears the playing row and opens RingEditActivity with its path and
     * MainActivity.duration under request code 1000. A missing file is downloaded when online.
     */
    private void onDownloadClick(ViewHolder holder, View v) {
        bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce1);

        holder.card.startAnimation(bounceAnimation);
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onAnimationEnd(Animation animation) {
                // The position is read again here, when the animation ends, rather than captured
                // at bind time.
                File song_files = new File(SplashScreen.clound_songs_path + "/" + songs.get(holder.getBindingAdapterPosition()).getSong_name());
                if (song_files.exists()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    // Clearing the index before the rebind makes every row show the play icon
                    // again.
                    PLAY_BUTTON_CLICKED = -1;
                    notifyDataSetChanged();
                    Intent intent = new Intent(context, RingEditActivity.class);
                    intent.putExtra("music", song_files.getAbsolutePath());
                    intent.putExtra("duration", MainActivity.duration);
                    ((MusicActiivty) context).startActivityForResult(intent, 1000);
                } else {
                    if (isConnectionAvailable()) {
                        // Not on disk yet: download it first. DownloadSong opens the editor when
                        // it succeeds.
                        new DownloadSong(songs.get(holder.getBindingAdapterPosition()).getSong_url(), songs, holder.downloadImage, holder.downloadLayout, holder.getBindingAdapterPosition(), holder.downloadText).execute();
                    } else {
                        Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * position is the bind-time index, and song_files is the local file checked at bind time and
     * played.
     */
    private void onPlayClick(File song_files, ViewHolder holder, int position, View v) {
        // Tapping the row that is playing stops and releases the player; any other tap starts this
        // file and marks its row.
        if (song_files.exists()) {
            if (PLAY_BUTTON_CLICKED == holder.getBindingAdapterPosition() && mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                PLAY_BUTTON_CLICKED = -1;
            } else {
                first_click(song_files.getAbsolutePath(), holder.getBindingAdapterPosition());
                if (mediaPlayer != null) {
                    // The pause icon is set on the model only when the player was created, and the
                    // rebind below draws it.
                    songs.get(holder.getBindingAdapterPosition()).setSong_image(R.drawable.pause2);
                    PLAY_BUTTON_CLICKED = holder.getBindingAdapterPosition();
                }
            }
            notifyDataSetChanged();
        } else {
            if (isConnectionAvailable()) {
                // A missing file is downloaded using the bind-time position rather than the
                // current one.
                new DownloadSong(songs.get(position).getSong_url(), songs, holder.downloadImage, holder.downloadLayout, position, holder.downloadText).execute();
            } else {
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs when a preview ends: the player is stopped but not released, and the index is cleared
     * so the row returns to the play icon. A later play click releases the player in first_click.
     */
    private void onPlaybackCompleted(MediaPlayer mp) {
        mp.stop();
        PLAY_BUTTON_CLICKED = -1;
        notifyDataSetChanged();
    }

    /**
     * Formats milliseconds as minutes within the hour and seconds within the minute, dropping
     * whole hours. 3,725,000 ms is 62 min 5 s; 62 - 60 = 2 and 3725 - 3720 = 5, giving "02:05".
     */
    public String calculate_duration(long duration) {
        return (String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.titleText.setText(songs.get(position).getSong_name());
        holder.playButton.setImageResource(songs.get(position).getSong_image());

        // This is the same path DownloadSong writes to, so a finished download shows here as a
        // local file on the next bind.
        File song_files = new File(SplashScreen.clound_songs_path + "/" + songs.get(position).getSong_name());
        if (song_files.exists()) {
            holder.sizeText.setVisibility(View.VISIBLE);
            holder.durationText.setVisibility(View.VISIBLE);
            holder.downloadLayout.setVisibility(View.GONE);

            // Duration and size are read from the local file checked above.
            holder.durationText.setText(calculate_duration(getDuration(song_files.getAbsolutePath())));
            holder.sizeText.setText("Size " + getReadableFileSize(song_files.length()));

        } else {
            holder.sizeText.setVisibility(View.GONE);
            holder.durationText.setVisibility(View.GONE);
            holder.downloadLayout.setVisibility(View.VISIBLE);
        }

        holder.card.setOnClickListener(v -> onDownloadClick(holder, v));

        holder.playButton.setOnClickListener(v -> onPlayClick(song_files, holder, position, v));

        // The completion listener is attached on the rebind that follows each play click through
        // notifyDataSetChanged.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted(mp));
        }
        // Every row except the playing one is reset to the play icon, overwriting the model image
        // drawn above.
        if (PLAY_BUTTON_CLICKED != position) {
            songs.get(position).setSong_image(R.drawable.play2);
            holder.playButton.setImageResource(songs.get(position).getSong_image());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ringtone_list_row_default, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stops and releases the preview and clears the playing row; does nothing when no player
     * exists.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            PLAY_BUTTON_CLICKED = -1;
            notifyDataSetChanged();
            mediaPlayer = null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView playButton, downloadImage;
        public TextView titleText, sizeText, durationText, downloadText;
        public LinearLayout downloadLayout;
        public CardView card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            playButton = itemView.findViewById(R.id.play_button);
            downloadLayout = itemView.findViewById(R.id.download_lay);
            titleText = itemView.findViewById(R.id.ringtone_title);
            sizeText = itemView.findViewById(R.id.size);
            durationText = itemView.findViewById(R.id.duration);
            downloadText = itemView.findViewById(R.id.download_text);
            card = itemView.findViewById(R.id.card);
            downloadImage = itemView.findViewById(R.id.download_imag);
        }
    }

    /**
     * Downloads one song on a background thread while a non-cancelable dialog covers the screen.
     * onPreExecute creates the dialog, and onPostExecute relies on that order to dismiss it in
     * both outcomes.
     */
    public class DownloadSong extends AsyncTask<Void, Void, File> {
        public String url;
        public ArrayList<CloudSongsModel> songs;
        public int position;
        @SuppressLint("StaticFieldLeak")
        public TextView statusText;
        public FileOutputStream outputStream = null;
        public HttpURLConnection connection = null;
        public InputStream inputStream;
        public File downloadedFile;
        public LinearLayout progressLayout;
        private Dialog dialog;

        @SuppressLint("StaticFieldLeak")
        @Override
        protected File doInBackground(Void... voids) {
            this.downloadedFile = save_song();
            return downloadedFile;
        }

        @Override
        protected void onPostExecute(File result) {
            // On success the activity is refreshed and the row rebound before the editor opens
            // with the saved path.
            if (result != null) {
                this.dialog.dismiss();
                this.progressLayout.setVisibility(View.GONE);
                Intent intent = new Intent(context, RingEditActivity.class);
                intent.putExtra("music", result.getAbsolutePath());
                intent.putExtra("duration", MainActivity.duration);
                ((MusicActiivty) context).refresh();
                notifyItemChanged(this.position);
                ((MusicActiivty) context).startActivityForResult(intent, 1000);
            } else {
                this.dialog.dismiss();
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }

        public DownloadSong(String url, ArrayList<CloudSongsModel> songs, ImageView downloadImage,
                             LinearLayout progressLayout, int position, TextView statusText) {
            this.url = url;
            this.songs = songs;
            this.progressLayout = progressLayout;
            this.position = position;
            this.statusText = statusText;
        }

        /**
         * Streams the response in 1024-byte chunks into the song's file under clound_songs_path
         * and returns it, or null on failure. An HTTP error or a failed connect throws before the
         * file is created and lands in the outer catch.
         */
        private File save_song() {
            try {
                URL url = new URL(this.url);
                this.connection = (HttpURLConnection) url.openConnection();
                this.connection.connect();
                this.connection.getContentLength();
                this.inputStream = connection.getInputStream();
                String filename = songs.get(position).getSong_name();
                downloadedFile = new File(SplashScreen.clound_songs_path + "/" + filename);
                try {
                    this.outputStream = new FileOutputStream(downloadedFile);
                    int count;
                    byte[] data = new byte[1024];
                    while ((count = inputStream.read(data, 0, 1024)) != -1) {
                        outputStream.write(data, 0, count);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The part already written is deleted, so the row does not look downloaded.
                    downloadedFile.delete();
                    downloadedFile = null;
                } finally {
                    // The connection and the output stream are closed on both paths. A failure
                    // while closing the stream is caught below and returns null.
                    this.connection.disconnect();
                    if (this.outputStream != null) {
                        this.outputStream.close();
                    }
                }
                return downloadedFile;
            } catch (Exception e) {
                e.printStackTrace();
                if (this.connection != null) {
                    this.connection.disconnect();
                }
                return null;
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The row's status text shows progress while the download runs.
            statusText.setText("Downloading...");
            statusText.setVisibility(View.VISIBLE);

            dialog = new Dialog(context, R.style.Custom_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow())
                    .setBackgroundDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.color.transparent, null));
            dialog.setContentView(R.layout.progress_lyt2);
            // The user cannot dismiss the dialog; only onPostExecute closes it.
            dialog.setCancelable(false);
            dialog.show();

        }

    }
}
