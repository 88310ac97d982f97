/*
 * Handles the start page's buttons, with the action code chosen at construction. Codes 0 and 1
 * start the shared scale animation on a button, then attach an AnimationCompletionListener
 * carrying 1 or 2. Code 2 opens an ad popup, fills a native ad view from StartPage.nativeAd and
 * places it in the popup. Any other code closes the popup and asks the page to load a fresh ad.
 * The static adPopupShowing flag stops the popup from opening twice before it is closed.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class StartPageClickListener implements View.OnClickListener {
    public final StartPage page;
    public final int action;

    public StartPageClickListener(StartPage startPage,int action) {
        this.action = action;
        this.page = startPage;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            //startButton
            case 0:
                StartPage startPage = this.page;
                // The listener is set on the same shared animation object, so it replaces whatever
                // listener the other button left there.
                startPage.startButton.startAnimation(startPage.scaleAnimation);
                startPage.scaleAnimation.setAnimationListener(new AnimationCompletionListener(this, 1));
                return;
            //myCreationsButton
            case 1:
                StartPage creationsPage = this.page;
                creationsPage.myCreationsButton.startAnimation(creationsPage.scaleAnimation);
                creationsPage.scaleAnimation.setAnimationListener(new AnimationCompletionListener(this, 2));
                return;
            //popupButton
            case 2:
                // A second tap while the popup is open does nothing.
                if (!StartPage.adPopupShowing) {
                 StartPage popupPage = this.page;
                    // The pulsing ad animation is stopped and the button is hidden and disabled,
                    // so it cannot be tapped again while the popup is up.
                    popupPage.adScaleAnimation.cancel();
                    popupPage.adScaleAnimation.reset();
                    popupPage.popupButton.clearAnimation();
                    popupPage.popupButton.setVisibility(View.GONE);
                    popupPage.popupButton.setEnabled(false);
                    popupPage.popupLayout.setVisibility(View.VISIBLE);
                    StartPage.adPopupShowing = true;
                    // The popup layout was just made visible, so this reduces to
                    // StartPage.isLoadingAd being true; otherwise the popup shows with no ad
                    // inflated.
                    if (!(popupPage.popupLayout.getVisibility() != View.VISIBLE || !StartPage.isLoadingAd)) {
                        // Inflated with a null parent, so the view is attached only by addView
                        // below.
                        View popupView = popupPage.getLayoutInflater().inflate(R.layout.ad_unified_popup, null);
                        NativeAdView adView = (NativeAdView) popupView.findViewById(R.id.ad);
                        try {
                            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            // The close control reuses this class with code 3, which falls into
                            // the default branch.
                            adView.findViewById(R.id.close_ad_popup).setOnClickListener(new StartPageClickListener(popupPage, 3));
                            ((TextView) adView.getHeadlineView()).setText(StartPage.nativeAd.c());
                            // Null optional fields are made INVISIBLE and keep their space in the
                            // layout, while a missing icon below is made GONE.
                            if (StartPage.nativeAd.a() == null) {
                                adView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getBodyView()).setText(StartPage.nativeAd.a());
                            }
                            if (StartPage.nativeAd.b() == null) {
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) adView.getCallToActionView()).setText(StartPage.nativeAd.b());
                            }
                            // An exception in this inner block skips setNativeAd, but the view is
                            // still added to the placeholder. An exception in the outer block
                            // skips the rest of the binding in the same way.
                            try {
                                if (StartPage.nativeAd.c == null) {
                                    adView.getIconView().setVisibility(View.GONE);
                                } else {
                                    ((ImageView) adView.getIconView()).setImageDrawable((Drawable) StartPage.nativeAd.c.q);
                                    adView.getIconView().setVisibility(View.VISIBLE);
                                }
                                if (StartPage.nativeAd.d() == null) {
                                    adView.getPriceView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.getPriceView().setVisibility(View.VISIBLE);
                                    ((TextView) adView.getPriceView()).setText(StartPage.nativeAd.d());
                                }
                                if (StartPage.nativeAd.f() == null) {
                                    adView.getStoreView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.getStoreView().setVisibility(View.VISIBLE);
                                    ((TextView) adView.getStoreView()).setText(StartPage.nativeAd.f());
                                }
                                if (StartPage.nativeAd.e() == null) {
                                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                                } else {
                                    ((RatingBar) adView.getStarRatingView()).setRating(StartPage.nativeAd.e().floatValue());
                                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                                }
                                adView.setNativeAd(StartPage.nativeAd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // Clearing first keeps at most one ad view in the placeholder.
                        popupPage.popupAdPlaceholder.removeAllViews();
                        popupPage.popupAdPlaceholder.addView(popupView);
                        return;
                    }
                    return;
                }
                return;
            //close popup
            default:
                // Clears the ad view, hides the popup, resets the flag so code 2 can run again,
                // and requests a new native ad.
                StartPage closingPage = this.page;
                closingPage.popupAdPlaceholder.removeAllViews();
                closingPage.popupLayout.setVisibility(View.GONE);
                StartPage.adPopupShowing = false;
                closingPage.loadNativeAd();
                return;
        }
    }
}
