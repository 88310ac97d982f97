/*
 * Hosts the music picker: a bottom-navigation screen whose container starts with a shared
 * AudioListFragment, plus an info dialog and song-list parsing. A result for request 1000 that
 * comes back OK with data is handed straight to this activity's own caller, and the activity then
 * closes, so a picked track reaches whoever opened this screen. parseSongs fills the static
 * SongsFragment.songs list from a JSON array and prefers a copy already present in the cloud songs
 * folder.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import app.ui.AudioItem;
import app.ui.AudioListFragment;
import app.ui.DismissListener;
import app.ui.GeneralCallback;
import app.ui.SongsFragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class MusicActiivty extends AppCompatActivity {

    public ImageView infoButton;

    public void back(View v) {
        onBackPressed();
    }

    /**
     * Opens a title-less dialog with the info layout, a transparent window background and full
     * width; any exception while building it is printed rather than thrown.
     */
    public void info(View v) {
        try {
            final Dialog dialog = new Dialog(MusicActiivty.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.infodiaog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            // Layout params are copied from the window, widened to match the parent, centred
            // horizontally, and applied both before and after show().
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            window.setAttributes(lp);
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            TextView textView = dialog.findViewById(R.id.btn_ok);
            // The OK view is wired to a DismissListener bound to this dialog.
            textView.setOnClickListener(new DismissListener(dialog, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final int MODE_NONE = 0;

    public Fragment currentFragment;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with RESULT_OK and non-null data is forwarded; any other result leaves
        // this screen open.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public FragmentManager fragmentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_bottam_navigation_view);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);


        infoButton = (ImageView) findViewById(R.id.info);
        fragmentManager = getSupportFragmentManager();

        // The fragment is kept in a static field, so each instance of this activity reuses it
        // unless it is still added to an earlier instance.
        if (AudioListFragment.instance == null || AudioListFragment.instance.isAdded())
            AudioListFragment.instance = new AudioListFragment();
        currentFragment = AudioListFragment.instance;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, currentFragment, null);
        fragmentTransaction.commit();
        bottomNavigationView.setOnItemSelectedListener(new GeneralCallback(this, 2));

    }

    /**
     * Clears the shared list first, so a failed parse of the whole string leaves it empty. A file
     * named by "name" under SplashScreen.cloudSongsDir is used when it exists; otherwise the item
     * takes the "default_song" string. For example, {"name":"a.mp3","default_song":"s"} gives the
     * local path when cloudSongsDir/a.mp3 exists and ("s", "a.mp3") otherwise.
     */
    public final void parseSongs(String sons) {
        JSONArray arbox;
        SongsFragment.songs.clear();
        try {
            arbox = new JSONArray(sons);
            for (int i = 0; i < arbox.length(); i++) {
                // A malformed entry is printed and skipped, and the loop carries on with the rest.
                try {
                    File file = new File(SplashScreen.cloudSongsDir + "/" + arbox.getJSONObject(i).getString("name"));
                    if (file.exists())
                        SongsFragment.songs.add(new AudioItem(file.getAbsolutePath(), file.getName()));
                    else
                        SongsFragment.songs.add(new AudioItem(arbox.getJSONObject(i).getString("default_song"), arbox.getJSONObject(i).getString("name")));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
