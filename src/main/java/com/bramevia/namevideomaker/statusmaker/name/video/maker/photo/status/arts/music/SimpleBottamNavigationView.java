package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.os.Bundle;

import base.BaseActivity;

/**
 * Only sets its layout; all other behavior comes from BaseActivity.
 */
public class SimpleBottamNavigationView extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_bottam_navigation_view);
    }
}
