// Stand-in for AdMob's BaseAdView: an empty banner slot; a load gets "no fill" and nothing is shown.
package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class BaseBannerView extends FrameLayout {
    public String adUnitId;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "No fill for banner " + adUnitId);
    }
}
