/*
 * Downloads one audio item on a background thread into the cloud songs directory, then opens the
 * trim editor on the saved file. onPreExecute runs first on the UI thread: it sets the row's
 * status text and shows a progress dialog that cannot be cancelled. doInBackground streams the
 * response into a file named after the item's title and returns that File, or null on failure.
 * onPostExecute dismisses the dialog created in onPreExecute, so it depends on that order. The
 * fields connection, input, output and file hold state shared across these steps.
 */
package app.ui;

import android.view.View;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MusicActiivty;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

public final class RingDownloadTask extends AsyncTask {
    public InputStream input;
    public File file;
    public FileOutputStream output = null;
    public HttpURLConnection connection = null;
    public Dialog progressDialog;
    public final RingtoneAdapter owner;
    public final String url;
    public final ArrayList items;
    public final LinearLayout container;
    public final int position;
    public final TextView statusText;

    public RingDownloadTask(RingtoneAdapter owner, String url, ArrayList items, LinearLayout container,
                            int position, TextView statusText) {
        super();
        this.owner = owner;
        this.url = url;
        this.items = items;
        this.container = container;
        this.position = position;
        this.statusText = statusText;
    }

    @Override
    public final Object doInBackground(Object[] voidArray) {
        Void[] params = (Void[]) voidArray;
        try {
            this.connection = (HttpURLConnection) new URL(this.url).openConnection();
            this.connection.connect();
            this.connection.getContentLength();
            this.input = this.connection.getInputStream();
            // The file name is the title of the item at this task's position, so items must hold
            // an AudioItem at that index.
            String title = ((AudioItem) this.items.get(this.position)).title;
            File file = new File(SplashScreen.cloudSongsDir + "/" + title);
            // The check rejects titles that escape the directory. For example, "../a.mp3" resolves
            // to the parent of cloudSongsDir and fails the prefix test. The IOException then
            // reaches the outer catch, and file is still null.
            if (!isInsideDir(new File(SplashScreen.cloudSongsDir + "/"), file)) {
                throw new IOException("Invalid file name: " + title);
            }
            // The field is set only after the name check passes, so a rejected name makes the task
            // return null.
            this.file = file;
            try {
                this.output = new FileOutputStream(file);
                byte[] data = new byte[1024];
                while (true) {
                    // Each pass copies up to 1024 bytes, and -1 marks the end of the response
                    // stream.
                    int iRead = this.input.read(data, 0, 1024);
                    if (iRead == -1) {
                        break;
                    }
                    this.output.write(data, 0, iRead);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A write failure discards the result and the part of the file already written.
                file.delete();
                this.file = null;
            } finally {
                // This runs after both a full copy and a failed write, so the connection is
                // released and the output closed either way. A failure in close goes to the outer
                // catch.
                this.connection.disconnect();
                if (this.output != null) {
                    this.output.close();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // This handler catches failures in connect, in opening the stream, in the name check
            // and in close. It only releases the connection, so file keeps whatever value it had
            // when the failure happened.
            HttpURLConnection httpURLConnection = this.connection;
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // A null result sends onPostExecute into its toast branch.
        return this.file;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. The separator is
     * appended so that "/x/songs2/a" does not pass for the directory "/x/songs". The length test
     * rejects a path that is the directory itself.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(prefix) && filePath.length() > prefix.length();
    }

    @Override
    public final void onPostExecute(Object result) {
        File fileResult = (File) result;
        RingtoneAdapter ringtoneAdapter = this.owner;
        try {
            if (fileResult != null) {
                this.progressDialog.dismiss();
                this.container.setVisibility(View.GONE);
                AppCompatActivity activity = ringtoneAdapter.context;
                Intent intent = new Intent(activity, RingEditActivity.class);
                intent.putExtra("music", fileResult.getAbsolutePath());
                // The editor receives the saved file's absolute path under "music" and
                // MainActivity.lastTimestamp under "duration".
                intent.putExtra("duration", MainActivity.lastTimestamp);
                // This cast needs the adapter's context to be a MusicActiivty. If it is not, the
                // outer catch swallows the ClassCastException, and the dialog has already been
                // dismissed.
                MusicActiivty musicActiivty = (MusicActiivty) activity;
                try {
                    // A parse failure is only logged, so the editor still opens.
                    musicActiivty.parseSongs(SongsFragment.cachedSongsJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The row at this position is refreshed before the editor starts with request code
                // 1000.
                ringtoneAdapter.notifyItemChanged(this.position);
                ((MusicActiivty) activity).startActivityForResult(intent, 1000);
            } else {
                // The dialog is dismissed on this path as well, because it cannot be cancelled and
                // would otherwise stay on screen.
                this.progressDialog.dismiss();
                Toast.makeText(ringtoneAdapter.context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        TextView textView = this.statusText;
        textView.setText("Downloading...");
        textView.setVisibility(View.VISIBLE);
        RingtoneAdapter ringtoneAdapter = this.owner;
        Dialog dialog = new Dialog(ringtoneAdapter.context, R.style.Custom_Dialog);
        this.progressDialog = dialog;
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.progressDialog.getWindow();
        Objects.requireNonNull(window);
        Resources resources = ringtoneAdapter.context.getResources();
        window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, null));
        this.progressDialog.setContentView(R.layout.progress_lyt2);
        // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
