/*
 * Lists downloadable animations. The first two rows use bundled thumbnails and the rest load a
 * thumbnail URL through Glide; each row hides its download bar once a file with the item's name
 * exists in SplashScreen.TEMP_PATH. Tapping a row whose file exists opens MainActivity with the
 * item and the user name. Otherwise, if a network is connected, a DownloadAnimation task copies
 * the video and then the thumbnail into that folder on a worker thread, swaps the list entry for a
 * Model pointing at the local files and then opens MainActivity. The item's name is the key that
 * links the listing, the file checks and the download.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

class  AnimationsRecyclerView extends RecyclerView.Adapter<AnimationsRecyclerView.ViewHolder> {
    public ArrayList<Model> items;
    public Context context;
    /**
     * userName is passed to MainActivity as the "name" extra on every launch.
     */
    public String userName;
    /**
     * folderPath is reset from SplashScreen.TEMP_PATH on each bind and each click, so a change to
     * that path is picked up on the next bind.
     */
    public String folderPath;

    public AnimationsRecyclerView(ArrayList<Model> items, Context context, String userName) {
        this.items = items;
        this.context = context;
        this.userName = userName;

        context.getResources().getDisplayMetrics();



    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Holders are never recycled, so a running DownloadAnimation keeps updating the views of its
        // own item.
        holder.setIsRecyclable(false);
        // Rows 0 and 1 always show bundled drawables, whatever thumbnail their model holds.
        if (position == 0) {
            Glide.with(context).load(R.drawable.thumb1).into(holder.thumbnail);
        } else if (position == 1) {
            Glide.with(context).load(R.drawable.thumb2).into(holder.thumbnail);
        } else {


            // Other rows fetch the model's thumbnail and cache it on disk; loading2 is shown until
            // the image arrives.
            Glide.with(context)
                    .load(items.get(position).getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.loading2)
                    .into(holder.thumbnail);
        }

        folderPath= SplashScreen.TEMP_PATH;
        // Only existence is checked, so any file with this name counts as downloaded and hides the
        // download bar.
        File mediaFile = new File(folderPath + "/" + items.get(position).getName());


        if (mediaFile.exists()) {
            holder.downloadLayout.setVisibility(View.GONE);

        } else {
            holder.downloadLayout.setVisibility(View.VISIBLE);
        }

        // The listener captures this holder and the bind-time position; because the holder is not
        // recyclable, both keep pointing at the same item.
        holder.card.setOnClickListener(view -> onItemClick(holder, position, view));}

    // Opens the editor when the animation is already on disk, otherwise downloads it first
    private void onItemClick( ViewHolder holder, int position, View view) {
        int currentPosition = holder.getBindingAdapterPosition();
        folderPath= SplashScreen.TEMP_PATH;
        // The existence check is repeated at click time, so a file that finished downloading after
        // the bind opens directly.
        File mediaFile = new File(folderPath + "/" + items.get(position).getName());
        if (mediaFile.exists()) {
            context.startActivity(new Intent(context, MainActivity.class)
                    .putExtra("selected_animation", items.get(position))
                    .putExtra("name", userName));

        }
        else {
            // When offline, only a message is shown; nothing is started or queued.
            if(isConnectionAvailable()==true){
                // DownloadAnimation uses this position to index the list it receives, which is items
                // itself.
                new DownloadAnimation(items.get(position).getVideoUrl(), holder.downloadingText, holder.downloadLayout, holder.getAbsoluteAdapterPosition(), items, holder.animationText, holder.downloadIcon, items.get(position).getThumbnail()).execute();
            }
            else{
                holder.downloadingText.setText("No internet Connection.");
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item, parent, false);
        return new ViewHolder(view);


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, downloadIcon;
        public TextView animationText,downloadingText;
        public CardView card;
        public LinearLayout downloadLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageViewMain);
            animationText = itemView.findViewById(R.id.animation_text);
            card = itemView.findViewById(R.id.cardview);
            downloadIcon = itemView.findViewById(R.id.download_imag);
            downloadingText = itemView.findViewById(R.id.downloading_text);
            RelativeLayout layy = itemView.findViewById(R.id.layy);
            downloadLayout = itemView.findViewById(R.id.download_lay);
            context.getResources().getDisplayMetrics();
  
        }
    }

    /**
     * Replaces the list reference and rebinds all rows; a task that is already running keeps the
     * list it was given.
     */
    public void setlist(ArrayList<Model> items){
        this.items=items;
        notifyDataSetChanged();
    }

    /**
     * A raw AsyncTask: onPreExecute, onProgressUpdate and onPostExecute run on the main thread,
     * and doInBackground runs on a worker thread. save_video and save_thumb run one after the
     * other and share the connection, inputStream and targetFolder fields, and they report results
     * through the videoFile and thumbFile fields.
     */
    public class DownloadAnimation extends AsyncTask {
        public HttpURLConnection connection = null;
        public InputStream inputStream;
        public FileOutputStream outputStream = null;
        public File videoFile,thumbFile;
        public  String targetFolder;
        public String videoUrl,thumbnailUrl;
        public TextView statusText,progressText;
        public LinearLayout progressLayout;
        public ImageView thumbnail;
        /**
         * Indexes models both to read the item's file name and to choose which entry is replaced
         * after a successful download.
         */
        public int position;
        public ArrayList<Model> models;
        /**
         * A non-cancelable dialog is shown in onPreExecute and dismissed in onPostExecute, so it
         * covers the screen for the whole download.
         */
        private final Dialog dialog;

        public DownloadAnimation(String videoUrl, TextView statusText, LinearLayout progressLayout, int position, ArrayList<Model> models, TextView animationText, ImageView downloadIcon, String thumbnailUrl) {
            this.videoUrl = videoUrl;
            this.statusText = statusText;
            this.progressLayout = progressLayout;
            this.position = position;
            this.models=models;
            // The row's animationText becomes the progress dots, and the row's download icon is
            // hidden at start and used as the Snackbar anchor.
            this.progressText=animationText;
            this.thumbnail=downloadIcon;
            this.thumbnailUrl=thumbnailUrl;
            dialog = new Dialog(context, R.style.Custom_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.color.transparent, null));
            dialog.setContentView(R.layout.progress_lyt2);
            dialog.setCancelable(false);
        }


        @Override
        public Object doInBackground(Object[] objects) {
            // save_video fills videoFile, and thumbFile through save_thumb, as side effects; the
            // task's result is non-null only when both files were written.
            save_video();
             if(videoFile==null || thumbFile==null){
                 return null;
             }
             else {
                 return videoFile;
             }
        }

        @Override
        public void onPostExecute(Object o) {

            // This local shadows the field; it is null exactly when doInBackground reported
            // failure.
            File videoFile = (File) o;

            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (videoFile != null) {
                    progressLayout.setVisibility(View.GONE);
                     ((Animations)context).aBoolean = false;
                    // Removing and then adding at the same index keeps the list's size and order,
                    // and replaces the remote entry with one built from the local video path, its
                    // file name and the local thumbnail path.
                    models.remove(position);
                       models.add(position,new Model(videoFile.getAbsolutePath(),videoFile.getName(),thumbFile.getAbsolutePath()));
                    ((Animations) context).modelList = models;

                    // The constructor was given items as models, so this reads the local entry
                    // that was just inserted.
                    context.startActivity(new Intent(context, MainActivity.class).putExtra("selected_animation", items.get(position)).putExtra("name", userName));


                }
                else {
                    // The rebind sets each row's download bar from the files that are on disk now.
                    notifyDataSetChanged();
                    Snackbar.make(thumbnail,"Something went wrong please try again later " ,Snackbar.LENGTH_LONG).show();

                }
            }
            catch (Exception e){
                // Any exception here, such as a failed cast of the context to Animations, is
                // printed and dropped; the dialog was already dismissed above.
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            statusText.setText("Downloading");
            thumbnail.setVisibility(View.GONE);
            if (dialog != null) {
                dialog.show();
            }



        }

        private File save_thumb() {
            try {
                URL url = new URL(thumbnailUrl);
                connection = (HttpURLConnection) url.openConnection();

                connection.connect();
                inputStream = connection.getInputStream();

                String origialName = models.get(position).getName();
                // Thumbnails go in a subfolder; FileOutputStream does not create missing
                // directories, so the stream fails if that folder is absent.
                targetFolder = SplashScreen.TEMP_PATH + "/thumnails_folder";

                 // For example, the name clip.mp4 gives thumnails_folder/clip.mp4.png.
                 thumbFile = new File(targetFolder + "/" + origialName + ".png");



                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                // The stream is closed by try-with-resources even when compress throws.
                try (FileOutputStream fileOutputStream = new FileOutputStream(thumbFile)) {
                    // PNG ignores the quality value. A null bitmap from decodeStream throws here,
                    // and the catch clears thumbFile and returns null.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                }
                connection.disconnect();


            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the field makes doInBackground report failure even though the video
                // file stays on disk.
                thumbFile = null;

                if (connection != null) {
                    connection.disconnect();
                }
                return null;
            }
            return thumbFile;
        }



        private File save_video() {
            try {
                URL url = new URL(videoUrl);


                connection = (HttpURLConnection) url.openConnection();

                connection.connect();

                // getContentLength returns -1 when the server sends no length; progress is then
                // never published.
                long file_size = connection.getContentLength();

                inputStream = connection.getInputStream();
                String origialName = models.get(position).getName();
                targetFolder = SplashScreen.TEMP_PATH;

                videoFile = new File(targetFolder + "/" + origialName);





                try {
                    outputStream = new FileOutputStream(videoFile);

                    // The copy runs in 1024-byte chunks, and each read's count is added to total
                    // before the write.
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = inputStream.read(buffer, 0, buffer.length)) != -1) {
                        total += count;

                        if (file_size > 0) {
                            // For example, 250,000 of 1,000,000 bytes gives 25; total*100 is
                            // computed in long, so large files do not overflow.
                            publishProgress(new Integer[]{(int) ((total * 100) / file_size)});
                        }

                        outputStream.write(buffer, 0, count);
                    }
                    connection.disconnect();

                    // The thumbnail is fetched only after the whole video has been copied; its
                    // result is seen only through the thumbFile field.
                    save_thumb();
                } catch (IOException e) {
                    e.printStackTrace();


                    // A read or write failure mid-copy deletes the part written and nulls the
                    // field, so the caller reports failure.
                    videoFile.delete();
                    // A read or write failure mid-copy deletes the part written and nulls the
                    // field, so the caller reports failure.
                    videoFile = null;
                } finally {
                    connection.disconnect();
                    if (outputStream != null) {
                        // The output stream is closed on both the success and failure paths.
                        outputStream.close();
                    }
                }
                return videoFile;
            } catch (Exception e) {
                // Failures in URL parsing, connecting or opening the stream land here before
                // videoFile is set, so doInBackground reports failure.
                e.printStackTrace();

                if (connection != null) {
                    connection.disconnect();
                }
                return null;
            }
        }


        @Override
        public void onProgressUpdate(Object[] values) {
            Integer[] progressValues = (Integer[]) values;

            super.onProgressUpdate(progressValues);


            // The percentage is shown in buckets: 0-19 gives one dot and 60-79 gives four; at 80
            // and above the text is left as it was.
            if (progressValues[0] < 20) {
                progressText.setText(".");

            } else if (progressValues[0] < 40) {
                progressText.setText("..");
            } else if (progressValues[0] < 60) {
                progressText.setText("...");
            } else if (progressValues[0] < 80) {
                progressText.setText("....");
            }
        }
    }

    private boolean isConnectionAvailable() {
        try {
            // Any exception, including the null returned by getActiveNetworkInfo when there is no
            // active network, yields false.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            return connectivityManager.getActiveNetworkInfo().isConnected();

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }
}
