/*
 * Downloads one animation file and its thumbnail in the background, then opens MainActivity on the
 * result. doInBackground calls downloadFile, which streams url into the files directory and, only
 * after that succeeds, calls downloadThumbnail to save thumbUrl as a PNG in thumnails_folder. The
 * two methods share the connection, inputStream, partialFile and thumbFile fields. onPostExecute
 * runs on the UI thread: it replaces the entry at position in items and starts MainActivity, or
 * shows a Snackbar when either save failed.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

public final class DownloadTask extends AsyncTask {
    /**
     * Shared with the caller; position indexes into it both to name the saved files and to replace
     * the entry afterwards.
     */
    public final ArrayList items;
    public final LinearLayout layout;
    public final ImageView thumbnail;
    public final String thumbUrl;
    public final String url;
    public final AnimationAdapter adapter;
    public final int position;
    public final TextView statusText;
    public InputStream inputStream;
    public FileOutputStream output = null;
    public final Dialog dialog;
    public HttpURLConnection connection = null;
    /**
     * Stays null unless downloadThumbnail writes the PNG, and a null value makes doInBackground
     * report failure.
     */
    public File thumbFile;
    public String folderPath;
    /**
     * Set before the file is opened and reset to null when the copy fails, so null here also means
     * failure.
     */
    public File partialFile;


    public DownloadTask(AnimationAdapter adapter, String url, TextView statusText, LinearLayout layout, int position, ArrayList items, ImageView thumbnail, String thumbUrl) {
        super();
        this.adapter = adapter;
        this.url = url;
        this.statusText = statusText;
        this.layout = layout;
        this.position = position;
        this.items = items;
        this.thumbnail = thumbnail;
        this.thumbUrl = thumbUrl;

        dialog = new Dialog(adapter.context, R.style.Custom_Dialog);
        dialog.requestWindowFeature(1);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.progress_lyt2);
        // The user cannot dismiss the dialog; onPostExecute is the only place that closes it.
        dialog.setCancelable(false);
    }

    public final void downloadThumbnail() {
        try {
            connection = (HttpURLConnection) new URL(thumbUrl).openConnection();
            connection.connect();
            inputStream = connection.getInputStream();
            SongInfo info = (SongInfo) items.get(position);
            String name = info.url;
            // The thumbnail is named after the same url field as the animation file with .png
            // appended; for example, an entry url of abc gives thumnails_folder/abc.png.
            folderPath = SplashScreen.filesDirPath + "/thumnails_folder";
            thumbFile = new File(folderPath + "/" + name + ".png");
            // decodeStream gives null for undecodable data; compress then throws, and the catch
            // below clears thumbFile.
            Bitmap thumb = BitmapFactory.decodeStream(inputStream);
            try (FileOutputStream fos = new FileOutputStream(thumbFile)) {
                thumb.compress(Bitmap.CompressFormat.PNG, 90, fos);
            }
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            // A thumbnail that was not written makes the whole download fail.
            thumbFile = null;
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final void downloadFile() {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            // getContentLength gives -1 when the server does not report a length, and progress is
            // then not published.
            int totalSize = connection.getContentLength();
            inputStream = connection.getInputStream();
            SongInfo info = (SongInfo) items.get(position);
            String name = info.url;
            folderPath = SplashScreen.filesDirPath;
            partialFile = new File(folderPath + "/" + name);
            long total = 0;
            try {
                output = new FileOutputStream(partialFile);
                byte[] bytes = new byte[1024];
                while (true) {
                    int count;
                    count = inputStream.read(bytes, 0, 1024);
                    if (count == -1) {
                        break;
                    }
                    total += count;
                    if (totalSize > 0) {
                        // The product is computed as a long before dividing, so large sizes do not
                        // overflow int; for example, 512 of 2048 bytes gives 25.
                        publishProgress(new Integer[]{(int) (total * 100L / totalSize)});
                    }
                    output.write(bytes, 0, count);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // The part already written is deleted, so the entry does not look downloaded.
                partialFile.delete();
                partialFile = null;
                // The finally block still runs after this return, closing the connection and the
                // output stream; downloadThumbnail is skipped, so thumbFile stays null.
                return;
            } finally {
                connection.disconnect();
                if (output != null) {
                    output.close();
                }
            }

            // Reached only after the whole body has been written.
            downloadThumbnail();
        } catch (Exception e) {
            e.printStackTrace();
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            downloadFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // null is the only failure signal onPostExecute receives; any exception has already been
        // printed.
        return partialFile == null || thumbFile == null ? null : partialFile;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        statusText.setText("Downloading");
        thumbnail.setVisibility(View.GONE);

        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public final void onProgressUpdate(Object[] progress) {
        super.onProgressUpdate((Integer[]) progress);
    }

    @Override
    public final void onPostExecute(Object result) {
        File file = (File) result;
        int pos = position;
        ArrayList ls = items;
        AnimationAdapter owner = adapter;
        Dialog ddd = dialog;

        try {
            if (ddd != null && ddd.isShowing()) {
                ddd.dismiss();
            }

            if (file != null) {
                layout.setVisibility(View.GONE);
                owner.context.useBundle = false;
                // The entry is replaced at the same index, so the list size and the indexes held
                // in indexlist stay valid. The new SongInfo is built from the file's absolute
                // path, its name and the thumbnail's absolute path.
                ls.remove(pos);
                ls.add(pos, new SongInfo(file.getAbsolutePath(), file.getName(), thumbFile.getAbsolutePath()));
                owner.context.items = ls;
                // The selected SongInfo is passed as a Serializable extra together with the
                // adapter's name string.
                owner.context.startActivity(new Intent(owner.context, MainActivity.class)
                        .putExtra("selected_animation", (Serializable) owner.items.get(pos))
                        .putExtra("name", owner.name));
            } else {
                // On failure the message is shown through a Snackbar, anchored on the thumbnail view.
                Snackbar.make(thumbnail, "Something went wrong please try again later ", Snackbar.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Exceptions while updating the UI are only printed, leaving the list and the screen
            // as they were at that point.
            e.printStackTrace();
        }

    }
}
