package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.os.Bundle;

import base.BaseActivity;

/**
 * Only inflates its layout and keeps no state of its own.
 */
public class AnimatedStickers extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animated_stickers);
    }
}
