package app.ui;

import android.app.Dialog;
import android.content.IntentSender;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;

import org.json.JSONArray;
import org.json.JSONObject;

import appupdate.FlowOptions;
import appupdate.UpdateResult;
import compat.MainThreadExecutors;
import notice.Notice;
import request.FailureCallback;
import request.SuccessCallback;
import tasks.StatusCallback;

/**
 * One class serves three callback roles, and `kind` picks the branch in each. The argument casts
 * hold only if every caller pairs the kind with the matching result type.
 */
public final class StartPageCallback implements SuccessCallback, FailureCallback, StatusCallback {
    public final int kind;
    public final StartPage page;
    public StartPageCallback(StartPage p, int k) { this.page = p; this.kind = k; }

    @Override public void onSuccess(Object a) {
        StartPage p = this.page;
        int k = this.kind;
        switch (k) {
            case 0: {
                JSONObject json = (JSONObject) a;
                // Kind 0 receives a JSONObject and hands it to the main thread as a
                // DispatchRunnable of kind 2, rather than touching the page from the calling
                // thread.
                MainThreadExecutors.forContext(p).execute(new DispatchRunnable(p, 2, json));
                break;
            }
            default: {
                // Every kind other than 0 expects a JSONArray here. A parse failure is printed and
                // dropped, so the page is left as it was.
                JSONArray array = (JSONArray) a;
                try {
                    p.parseVideoList(array.toString());
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }
        }
    }
    @Override public void onFailure() {
        StartPage p = this.page;
        int k = this.kind;
        switch (k) {
            case 1: {
                // Kind 1 only dismisses the progress dialog, on the main thread. Every other kind
                // also shows the error notice.
                MainThreadExecutors.forContext(p).execute(new DeferredTask(p, 0));
                break;
            }
            default: {
                Notice.make(p.textInput,
                        "Some thing went wrong try again later", 0).show();
                Dialog d = p.progressDialog;
                if (d != null && d.isShowing()) d.dismiss();
                break;
            }
        }
    }
    @Override public void onStatusUpdate(Object a) {
        UpdateResult result = (UpdateResult) a;
        StartPage p = this.page;
        // A result with code 2 and a resolution launches that resolution once. `resolutionStarted`
        // is set before the launch, so a repeated status update cannot start it twice. 123 is the
        // request code the outcome returns under.
        if (result.code == 2) {
            FlowOptions.create();
            if ((result.resolution != null ? result.resolution : null) != null) {
                try {
                    FlowOptions.create();
                    if ((result.resolution != null ? result.resolution : null) != null
                            && !result.resolutionStarted) {
                        result.resolutionStarted = true;
                        p.startIntentSenderForResult(
                                (result.resolution != null ? result.resolution : null).getIntentSender(),
                                123, null, 0, 0, 0, null);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                // This return runs whenever a resolution exists, even after a send failure. The
                // snackbar check below is reached only when nothing was launched.
                return;
            }
        }
        if (result.errorCode == 11) {
            p.showUpdateSnackbar();
        }
    }
}
