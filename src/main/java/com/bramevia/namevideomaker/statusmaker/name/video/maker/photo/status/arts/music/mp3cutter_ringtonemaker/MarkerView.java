/*
 * An ImageView that only makes itself focusable, so it can take focus and key events.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.mp3cutter_ringtonemaker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MarkerView extends ImageView {
    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }
}
