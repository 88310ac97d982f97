/*
 * The constructor finds the NativeAdView with id ad inside the row. It then registers which child
 * view fills each asset role: media, headline, body, call to action, icon, price, stars and store.
 */
package nativead;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Row of a list that shows a native ad (layout ad_unified) with its asset views registered. */
public class NativeAdHolder extends RecyclerView.ViewHolder {
    public final NativeAdView adView;

    public NativeAdHolder(View view) {
        super(view);
        adView = view.findViewById(R.id.ad);
        // Every lookup goes through adView, not the row, so each asset id must sit inside the ad
        // view. An id that isn't found passes null to its setter.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
    }
}
