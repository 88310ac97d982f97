/*
 * Subclass of d5.a_2 whose d override casts the received object to ed and stores it in the given
 * Openads instance's ad field, replacing any earlier value.
 */
package app.ui;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Openads;
import com.google.android.gms.internal.ads.ed;

public final class OpenadsCallback extends d5.a_2 {

    public final Openads openads;

    public OpenadsCallback(Openads openads) {
        this.openads = openads;
    }

    @Override
    public final void d(Object loadedAd) {

        ed ad = (ed) loadedAd;
        openads.ad = ad;
    }
}
