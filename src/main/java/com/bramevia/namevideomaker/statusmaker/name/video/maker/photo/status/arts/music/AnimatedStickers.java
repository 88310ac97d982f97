/*
 * Shows the animated stickers screen by inflating its layout when the activity is created, and
 * keeps no state of its own.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AnimatedStickers extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animated_stickers);
    }
}
