/*
 * Serves a StartPage as a Volley response listener, a Volley error listener and a Play Tasks
 * success listener. For responses, kind 0 posts a JSONObject to the main thread through a
 * DispatchRunnable, and other kinds pass a JSONArray as text to parseVideoList. For errors, kind 1
 * posts a quiet dialog dismissal, and other kinds show a snackbar and dismiss it at once.
 * onSuccess ignores kind and treats its argument as AppUpdateInfo.
 */
package app.ui;

import android.app.Dialog;
import android.content.IntentSender;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;

import org.json.JSONArray;
import org.json.JSONObject;


public final class StartPageCallback implements Response.Listener, Response.ErrorListener, OnSuccessListener {
    public final int kind;
    public final StartPage page;
    public StartPageCallback(StartPage page, int kind) { this.page = page; this.kind = kind; }

    @Override public void onResponse(Object response) {
        switch (kind) {
            case 0: {
                JSONObject json = (JSONObject) response;
                // The main executor comes from the page as a Context, so the JSON is handled on
                // the UI thread.
                ContextCompat.getMainExecutor(page).execute(new DispatchRunnable(page, 2, json));
                break;
            }
            default: {
                JSONArray array = (JSONArray) response;
                try {
                    // The array is turned back into a string before parsing, and any parse
                    // exception is only printed.
                    page.parseVideoList(array.toString());
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }
        }
    }
    @Override public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 1: {
                // DeferredTask kind 0 dismisses the page's progress dialog on the main thread
                // without a message.
                ContextCompat.getMainExecutor(page).execute(new DeferredTask(page, 0));
                break;
            }
            default: {
                // A length of 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(page.rootLayout,
                        "Some thing went wrong try again later", 0).show();
                Dialog dialog = page.progressDialog;
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                break;
            }
        }
    }
    @Override public void onSuccess(Object updateInfo) {
        AppUpdateInfo result = (AppUpdateInfo) updateInfo;
        // An available update whose flexible flow is allowed is launched; the flow starts only
        // once per AppUpdateInfo. 123 is the request code the outcome returns under.
        if (result.updateAvailability() == 2) {
            // Type 0 is AppUpdateType.FLEXIBLE, and an update value of 2 in the check above is
            // UpdateAvailability.UPDATE_AVAILABLE.
            AppUpdateOptions options = AppUpdateOptions.defaultOptions(0);
            if (result.isUpdateTypeAllowed(options)) {
                try {
                    page.appUpdateManager.startUpdateFlowForResult(result, page, options, 123);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                // This return runs whenever a flow is allowed, even after a send failure. The
                // snackbar check below is reached only when nothing was launched.
                return;
            }
        }
        // Status 11 is InstallStatus.DOWNLOADED, so an update that has finished downloading
        // prompts the snackbar.
        if (result.installStatus() == 11) {
            page.showUpdateSnackbar();
        }
    }
}
