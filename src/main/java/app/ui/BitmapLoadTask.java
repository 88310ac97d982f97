/*
 * Runs MainActivity's bitmap composition off the UI thread behind a progress dialog, then adds the
 * result as a sticker or shows a failure toast. The three callbacks share state in a fixed order:
 * onPreExecute creates the dialog and stores it in data, doInBackground writes the activity's
 * pendingBitmap, and onPostExecute dismisses that dialog and reads pendingBitmap back.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

import java.util.ArrayList;

// mode 0 builds a sticker bitmap for MainActivity
public final class BitmapLoadTask extends AsyncTask {
    public final int mode;
    public final KeyEvent.Callback target;
    /**
     * Holds the ProgressDialog made in onPreExecute so that onPostExecute can cast it back and
     * dismiss it.
     */
    public Object data;

    public BitmapLoadTask(MainActivity mainActivity) {
        this.mode = 0;
        this.target = mainActivity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The bitmap is handed over through the activity's pendingBitmap field, not through the
        // return value, which is null on every path.
        switch (mode) {
            case 0:
               ((MainActivity) target).pendingBitmap = ((MainActivity) target).buildCompositeBitmap();
                return null;
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                super.onPostExecute(result);
                ((ProgressDialog)data).dismiss();
                MainActivity mainActivity = ((MainActivity)target);
                // A null bitmap means composition produced nothing, so the toast below is the only
                // result.
                if (mainActivity.pendingBitmap != null) {
                    mainActivity.addStickerView(mainActivity.pendingBitmap, 1);
                    // On success this hides the fab layout, sets its toggle state to 0, rotates
                    // the button back to 0 degrees and opens the photo panel.
                    mainActivity.fabsLayout.setVisibility(View.INVISIBLE);
                    mainActivity.fabToggleState = 0;
                    mainActivity.fabButton.animate().rotation(0.0f).start();
                    mainActivity.showPhotoPanel(true);
                    return;
                }
                Toast.makeText(mainActivity, "Adding Sticker Failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                super.onPostExecute(result);
        }
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                data = new ProgressDialog((MainActivity) this.target);
                ((Dialog) data).show();
                break;
            default:
                super.onPreExecute();
        }

    }
}
