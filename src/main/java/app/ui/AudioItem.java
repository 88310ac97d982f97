/*
 * Pairs a song's path with its display title for the song lists; iconRes starts as the play
 * drawable and is the only mutable field.
 */
package app.ui;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import java.io.Serializable;

public final class AudioItem implements Serializable {
    public final String path;
    public int iconRes ;
    public final String title;

    public AudioItem(String path, String title) {
        this.path = path;
        this.iconRes = R.drawable.play;
        this.title = title;
    }
}
