/*
 * Turns a Volley JSON array of songs into AudioItem entries appended to SongsFragment's shared
 * static list, then updates that fragment's empty view, progress dialog and adapter. For each
 * entry a file in cloudSongsDir with the entry's name wins; otherwise the entry's default_song
 * value becomes the path. The list is not cleared here, so entries add to whatever it already
 * holds. One instance serves as both the response and the error listener, and an error only
 * dismisses the dialog and shows a toast.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the song list response as a JSONArray; onResponse parses it, onErrorResponse reports a network error.
 */
public final class SongListCallback implements Response.Listener<JSONArray>, Response.ErrorListener {
    /**
     * The callbacks read this fragment's noAudiosLayout, progressDialog and adapter, which
     * onCreateView sets before the request is sent.
     */
    public final SongsFragment fragment;

    public SongListCallback(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        String json = response.toString();


        try {
            // Each entry must have a name key, and it also needs default_song when no local file
            // with that name exists.
            JSONArray songArray = new JSONArray(json);
            for (int i = 0; i < songArray.length(); i++) {
                ArrayList songList = SongsFragment.songs;
                // A JSONException is caught per entry, so one bad entry is skipped and the rest
                // still load.
                try {
                    // For example, name "a.mp3" looks for cloudSongsDir/a.mp3; if it exists, its
                    // absolute path and file name fill the item.
                    File file = new File(SplashScreen.cloudSongsDir + "/" + songArray.getJSONObject(i).getString("name"));
                    if (file.exists()) {
                        AudioItem audioItem = new AudioItem(file.getAbsolutePath(), file.getName());
                        songList.add(audioItem);
                    } else {
                        JSONObject entry = songArray.getJSONObject(i);
                        // The title is still the JSON name even though the path comes from
                        // default_song.
                        AudioItem audioItem = new AudioItem(entry.getString("default_song"), songArray.getJSONObject(i).getString("name"));
                        songList.add(audioItem);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // The size counts the whole shared list, including entries that were there before this
            // response.
            if (SongsFragment.songs.size() == 0) {
                fragment.noAudiosLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.noAudiosLayout.setVisibility(View.GONE);
            }
            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the raw response is cached even when parsing or the view
        // updates fail.
        SongsFragment.cachedSongsJson = response.toString();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        // getContext is null once the fragment is detached, and in that case the toast is skipped.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "Network Error", Toast.LENGTH_SHORT).show();
        }
    }
}
