/*
 * Volley success listener for a JSON array of videos. Each element's videoUrl, name and thumbnail
 * become a SongInfo appended to the Animations screen's items. The progress dialog then closes and
 * the grid is built for the new item count.
 */
package app.network;

import app.ui.SongInfo;

import com.android.volley.Response;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseListener implements Response.Listener<JSONArray> {
    public final Animations animations;

    public ResponseListener(Animations animations, int kind) {
        this.animations = animations;
    }

    @Override
    public final void onResponse(JSONArray array) {
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject video = array.getJSONObject(i);
                animations.items.add(new SongInfo(video.getString("videoUrl"), video.getString("name"), video.getString("thumbnail")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached after a JSONException, so the dialog closes and any items parsed before the
        // bad element are kept.
        animations.progressDialog.dismiss();
        animations.setupGrid(animations.items.size());
    }
}
