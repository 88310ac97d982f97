/*
 * Volley listener for StickerActivity's JSON request that runs the follow-up work directly inside
 * the callback: a response runs DispatchRunnable kind 3 with the object, and an error runs
 * DeferredTask kind 1.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StickerActivity;

import org.json.JSONObject;

public final class StickerCallback implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final StickerActivity activity;

    public StickerCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        new DispatchRunnable(activity, 3, response).run();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new DeferredTask(activity, 1).run();
    }
}
