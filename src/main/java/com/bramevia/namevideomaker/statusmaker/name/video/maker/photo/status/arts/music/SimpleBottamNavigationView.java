package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Only sets its layout; all other behavior comes from AppCompatActivity.
 */
public class SimpleBottamNavigationView extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_bottam_navigation_view);
    }
}
