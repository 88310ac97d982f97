/*
 * Downloads one animation file and its thumbnail in the background for an AnimationAdapter2 row,
 * then opens MainActivity with the local copies. onPreExecute shows a non-cancelable dialog, and
 * doInBackground streams downloadUrl into SplashScreen.filesDirPath, publishing percentages that
 * onProgressUpdate turns into dots. doInBackground then calls downloadThumbnail to save thumbUrl
 * as a PNG, and returns the video file only when both files were written, otherwise null.
 * onPostExecute then either replaces items[index] with local paths and starts MainActivity, or
 * reports failure through the adapter and a snackbar.
 */
package app.ui;

import android.view.Window;
import android.view.View;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import com.google.android.material.snackbar.Snackbar;

public final class ThumbnailDownloadTask extends AsyncTask {
    public final AnimationAdapter2 owner;
    public final TextView statusText;
    public final LinearLayout progressLayout;
    public final int index;
    public final String downloadUrl;
    public final ArrayList items;
    public final TextView dotsText;
    public final ImageView thumbView;
    public final String thumbUrl;
    /**
     * connection and input are shared by both downloads, and downloadThumbnail overwrites them, so
     * after it returns they refer to the thumbnail request.
     */
    public HttpURLConnection connection;
    public InputStream input;
    public File tempFile;
    public File thumbFile;
    public final Dialog progressDialog;
    public String folderPath;
    public FileOutputStream output = null;

    public ThumbnailDownloadTask(AnimationAdapter2 owner, String downloadUrl, TextView statusText, LinearLayout progressLayout, int index, ArrayList items, TextView dotsText, ImageView thumbView, String thumbUrl) {
        super();
        this.owner = owner;
        this.downloadUrl = downloadUrl;
        this.statusText = statusText;
        this.progressLayout = progressLayout;
        this.index = index;
        this.items = items;
        this.dotsText = dotsText;
        this.thumbView = thumbView;
        this.thumbUrl = thumbUrl;
        this.connection = null;
        this.progressDialog = new Dialog(owner.activity, R.style.Custom_Dialog);
        // The dialog cannot be dismissed by the user.
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(owner.activity.getResources(), R.color.transparent, null));
        this.progressDialog.setContentView(R.layout.progress_lyt2);
        this.progressDialog.setCancelable(false);
    }

    /**
     * Rejects names that would resolve outside the folder by comparing canonical paths. Example:
     * folder /data/f with name ../x resolves to /data/x, which does not start with /data/f/, so it
     * throws IOException. The trailing separator keeps /data/f2/x from passing as inside /data/f.
     */
    private static File resolveInFolder(String folder, String name) throws IOException {
        File file = new File(folder + "/" + name);
        String basePath = new File(folder + "/").getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    public final void downloadThumbnail() {
        try {
            this.connection = (HttpURLConnection) new URL(this.thumbUrl).openConnection();
            this.connection.connect();
            this.input = this.connection.getInputStream();
            // The item's url becomes the file name, so the thumbnail is saved as
            // filesDirPath/thumnails_folder/<url>.png while the video is saved as
            // filesDirPath/<url>.
            String songUrl = ((SongInfo) items.get(this.index)).url;
            this.folderPath = SplashScreen.filesDirPath + "/thumnails_folder";
            this.thumbFile = resolveInFolder(this.folderPath, songUrl + ".png");
            // decodeStream gives null for data it cannot decode, and the exception that compress
            // then raises is caught below, which also clears thumbFile.
            Bitmap bitmap = BitmapFactory.decodeStream(this.input);
            try (FileOutputStream output = new FileOutputStream(this.thumbFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            }
            this.connection.disconnect();
        } catch (Exception exception) {
            exception.printStackTrace();
            // A thumbnail that was not written makes the result null.
            this.thumbFile = null;
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        Void[] params = (Void[]) objects;

        File obfile = null;
        try {
            this.connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            this.connection.connect();
            int fileLength = this.connection.getContentLength();
            this.input = this.connection.getInputStream();
            String songUrl = ((SongInfo) items.get(this.index)).url;
            this.folderPath = SplashScreen.filesDirPath;
            this.tempFile = resolveInFolder(this.folderPath, songUrl);
            try {
                this.output = new FileOutputStream(this.tempFile);
                byte[] buffer = new byte[1024];
                // total is a long so that total * 100 cannot overflow an int on large files.
                // Example: 512 of 2048 bytes gives 25. A missing length, where getContentLength
                // returns -1, publishes nothing, so the dots stay as they were.
                long total = 0;
                while (true) {
                    int count = this.input.read(buffer, 0, 1024);
                    if (count == -1) {
                        break;
                    }
                    total += count;
                    if (fileLength > 0) {
                        this.publishProgress(new Integer[]{(int) (total * 100L / fileLength)});
                    }
                    this.output.write(buffer, 0, count);
                }
                // The thumbnail is fetched only after the video stream ended without error, and an
                // IOException while streaming skips it, leaving thumbFile null.
                this.connection.disconnect();
                this.downloadThumbnail();
            } catch (IOException exception) {
                exception.printStackTrace();
                // On a write error the part already written is deleted and tempFile is cleared,
                // which makes the result null.
                this.tempFile.delete();
                this.tempFile = null;
            } finally {
                this.connection.disconnect();
                if (this.output != null) {
                    this.output.close();
                }
            }
        } catch (Exception exception) {
            // A failure before tempFile is assigned, such as a bad URL or a connection error,
            // leaves tempFile null and so gives a null result.
            exception.printStackTrace();
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }
        // A non-null result therefore means tempFile and thumbFile are both set, which
        // onPostExecute relies on when it reads thumbFile.
        File obFile1 = this.tempFile;
        if (!(obFile1 == null || this.thumbFile == null)) {

            obfile = this.tempFile;
        }
        return obfile;
    }

    @Override
    public void onPostExecute(Object object) {
        File videoFile = (File) object;

        int position = this.index;
        ArrayList items = this.items;
        Dialog progressDialog = this.progressDialog;
        // If dismissing the dialog throws, the method returns without touching the list or
        // starting any screen.
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
        AnimationAdapter2 animationAdapter = this.owner;

        try {
            if (videoFile != null) {
                this.progressLayout.setVisibility(View.GONE);
                Animations animations = animationAdapter.activity;
                animations.useBundle = false;
                // The entry at the same position is replaced by one holding the video path, the
                // video name and the thumbnail path, and useBundle is turned off before the list
                // is handed to the activity.
                items.remove(position);
                items.add(position, new SongInfo(videoFile.getAbsolutePath(), videoFile.getName(), this.thumbFile.getAbsolutePath()));
                animations.items = items;
                // The extra "selected_animation" is read from animationAdapter.items, not from the
                // local items list, and the folder is sent as "name".
                Intent mainActivityintent = new Intent(animations, MainActivity.class).putExtra("selected_animation", (Serializable) animationAdapter.items.get(position)).putExtra("name", animationAdapter.folder);
                animations.startActivity(mainActivityintent);
            } else {
                animationAdapter.onDownloadFailed();
                Snackbar.make(this.thumbView, "Something went wrong please try again later ", Snackbar.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.statusText.setText("Downloading");
        this.thumbView.setVisibility(View.GONE);
        Dialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onProgressUpdate(Object[] objects) {
        Integer[] progressing = (Integer[]) objects;
        super.onProgressUpdate(progressing);
        // Percentages map to 1 to 4 dots in steps of 20, so 10 shows "." and 55 shows "...". From
        // 80 up nothing is set, so the last text stays, normally "....".
        if (progressing[0] < 20) {
            this.dotsText.setText(".");
        } else if (progressing[0] < 40) {
            this.dotsText.setText("..");
        } else if (progressing[0] < 60) {
            this.dotsText.setText("...");
        } else if (progressing[0] < 80) {
            this.dotsText.setText("....");
        }
    }
}
