/*
 * Callback asking an implementer to refresh for the given selected type.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.interfaces;

public interface RefreshAdapter {
    void refreshBoth(int selectedType);
}
