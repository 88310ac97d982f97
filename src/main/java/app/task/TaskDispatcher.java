/*
 * Runs one deferred action chosen by an integer kind, reading its inputs from the target and
 * argument fields set at construction. Kind 1 starts a bitmap load and dismisses a progress
 * dialog. Kind 2 adds a default text sticker to the main screen. Kinds 12 to 14 report audio read
 * errors to the ring editor, and kind 15 asks a remote loader service for an ad. The casts in each
 * case fix which types target and argument must hold for that kind.
 */
package app.task;

import app.ui.BitmapLoadTask;
import app.ui.ThemeAdapter;

import app.ringtone.AudioLoadThread;
import app.ringtone.BackgroundTaskThread;

import sticker.TextInfo;
import sticker.TextStickerView;

import app.ads.view.AdRequestSender;
import app.ads.client.AdRequestData;
import app.ads.client.RequestParcels;
import app.ads.log.AdLog;


import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import java.io.IOException;

// Runs one of several small tasks, selected by kind, on the target and argument.
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run; any value other than 1, 2 or 12 to 15 falls out of the switch
     * with no effect.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fills the same three fields as the first constructor, taking argument before target.
     */
    public TaskDispatcher(Object argument, Object target, int kind, boolean swapped) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }


    public final void run() {
        switch (kind) {
            case 1:
                new BitmapLoadTask((MainActivity) argument).execute(new Void[0]);
                ((ProgressDialog) target).dismiss();
                return;
            case 2: {
                MainActivity mainActivity = (MainActivity) argument;
                // Stores the screen size in pixels on the activity, with the width in viewWidth
                // and the height in colorIndex; the sticker placement below reads both.
                DisplayMetrics displayMetrics = mainActivity.getResources().getDisplayMetrics();
                mainActivity.viewWidth = displayMetrics.widthPixels;
                mainActivity.colorIndex = displayMetrics.heightPixels;
                TextInfo textInfo = new TextInfo();
                // Centers a box 200 dp wide horizontally and lifts it above the vertical middle.
                // For example, on a 1080 by 1920 screen where dpToPx(100) returns 300, posX = 540
                // - 300 = 240 and posY = 1920 / 2.4 - 300 = 500. If a conversion throws, the
                // remaining fields keep their TextInfo defaults and the sticker is still added.
                try {

                    textInfo.posX = mainActivity.viewWidth / 2 - com.bumptech.glide.DisplayUnits.dpToPx(mainActivity, 100);
                    textInfo.posY = (float) (mainActivity.colorIndex / 2.4 - com.bumptech.glide.DisplayUnits.dpToPx(mainActivity, 100));
                    textInfo.width = com.bumptech.glide.DisplayUnits.dpToPx(mainActivity, 200);
                    textInfo.height = com.bumptech.glide.DisplayUnits.dpToPx(mainActivity, 135);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For this kind, target must be the String the sticker shows.
                textInfo.text = (String) target;
                textInfo.fontName = mainActivity.fontFileList[0];
                textInfo.textColor = Color.parseColor("#ffffff");
                textInfo.textAlpha = 255;
                textInfo.shadowColor = mainActivity.shadowColor;
                textInfo.shadowSize = 0;
                textInfo.strokeWidth = 0;
                textInfo.backgroundAlpha = 0;
                textInfo.backgroundName = "0";
                textInfo.backgroundColor = 0;
                textInfo.rotation = -15.0f;
                textInfo.extra = "";
                TextStickerView stickerView = new TextStickerView(mainActivity);
                mainActivity.stickerContainer.addView(stickerView);
                stickerView.setTextInfo(textInfo);
                stickerView.refreshText();
                stickerView.listener = mainActivity;
                stickerView.setBorderVisibility(false);
                // Needs gradientBitmapList to hold at least one bitmap, because get(0) runs
                // outside any try.
                stickerView.setGradientBitmap((Bitmap) mainActivity.gradientBitmapList.get(0));
                // Resets the shared selected color to entry 0, then refreshes the adapter and the
                // container so the new sticker and the selection are redrawn.
                ThemeAdapter.selectedColor = 0;
                mainActivity.themeAdapter.notifyDataSetChanged();
                mainActivity.stickerContainer.invalidate();
                return;
            }
            case 12:
                try {
                    // The activity comes from the background thread's argument field, and target
                    // must be the IOException. Any exception here, including a failed cast, is
                    // printed and swallowed.
                    RingEditActivity ringEditActivity = (RingEditActivity) ((BackgroundTaskThread) argument).argument;
                    RingEditActivity.handleError(ringEditActivity, ringEditActivity.getResources().getText(R.string.read_error), (IOException) target);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 13:
                try {
                    // target is the message text; a fresh Exception is passed because this kind
                    // carries no exception of its own.
                    RingEditActivity.handleError(((AudioLoadThread) argument).activity, (String) target, new Exception());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            case 14:
                try {
                    RingEditActivity ringEditActivity = ((AudioLoadThread) argument).activity;
                    // Shows the exception's text in the info view before reporting the same
                    // exception as a read error.
                    ringEditActivity.infoText.setText(target.toString());
                    RingEditActivity.handleError(ringEditActivity, ringEditActivity.getResources().getText(R.string.read_error), (Exception) target);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            case 15: {
                AdRequestSender sender = (AdRequestSender) target;
                AdRequestData requestData = (AdRequestData) argument;

                try {
                    // Builds request parcels from the sender's context and the request data and
                    // hands them to the loader service. A RemoteException is logged and dropped,
                    // while other exceptions propagate out of run.
                    sender.loaderService.loadAd(RequestParcels.create(sender.context, requestData));
                    return;
                } catch (RemoteException e) {
                    AdLog.logError("Failed to load ad.", e);
                    return;
                }
            }
        }
    }


}
