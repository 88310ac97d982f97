/*
 * Click handler whose mode selects the action and whose untyped target is cast to match. Mode 0
 * expects an Animations target: with a network it hides the "more" view, shows progress and queues
 * a GET for a JSON array from SplashScreen.baseUrl, with ResponseListener handling success and
 * GeneralCallback errors; without one it shows a Snackbar. Other modes do nothing.
 */
package app.ui;

import android.view.View;

import app.network.ResponseListener;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

public final class ViewClickListener implements View.OnClickListener {

    public final int mode;

    public final Object target;

    public ViewClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {

            case 0:

                // A target of any other type throws ClassCastException here.
                Animations animations = (Animations) target;
                if (animations.isNetworkAvailable()) {
                    animations.more.setVisibility(View.GONE);
                    animations.progressDialog.show();
                    String baseUrl = SplashScreen.baseUrl;
                    ResponseListener listener = new ResponseListener(animations, 1);
                    GeneralCallback errorListener = new GeneralCallback(animations, 0);
                    // Method 0 is Volley's GET, and the null body means no JSON is sent.
                    JsonArrayRequest request = new JsonArrayRequest(0, baseUrl + "v0/b/example-bucket/o/jsonfiles%2Fvideos.txt?alt=media&token",
                            null, listener, errorListener);
                    // A new request queue is created on each click.
                    Volley.newRequestQueue(animations).add(request);
                } else {
                    Snackbar.make(animations.recyclerView, "Please check your network connection", Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }
}
