/*
 * Plays the video whose file path arrives in the launching intent's "path" extra, fills a
 * horizontal promo list from a JSON file in internal storage and, when online with ads enabled,
 * requests a native ad into a placeholder. onCreate does all setup in a fixed order: layout, six
 * button listeners, video source, promo list, then either the ad request or hiding the ad area.
 * onResume starts playback each time the activity comes to the foreground. getVideoUri turns the
 * same path into a content URI through FileProvider so the file can be handed to other apps.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.MyApplication;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.uj;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import ads.AdLoader;
import app.moreapps.DataItem;
import app.ui.ItemAdapter;
import app.ui.MutePreparedListener;
import app.ui.ShareClickListener;
import app.ui.TaskAdapter;
import client.AdLoaderBuilder;
import client.AdLoaderBuilderTask;
import client.AdRequestBuilder;
import client.AdsProvider;
import client.RequestData;
import client.RequestParcelFactory;
import util.AdLog;

/**
 * Shown after an export or a tap in Creations: plays the video named by the "path" extra and
 * shares it.
 */
public class VideoShare extends AppCompatActivity {

    /**
     * Raw file path from the intent, used both as the player source and by getVideoUri, so both
     * refer to the same file.
     */
    public String videoPath;
    public VideoView videoView;
    public View rootLayout;
    public View adLoadingView;
    public qo nativeAd;
    public final ArrayList promoAds = new ArrayList();
    public ItemAdapter promoAdapter;
    /**
     * Looked up once when the activity object is constructed; onCreate checks it for null before
     * reading its ad manager.
     */
    public final MyApplication application = MyApplication.getInstance();

    public static void goBack(VideoShare videoShare) {
        videoShare.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_share);
        rootLayout = findViewById(R.id.share_root);
        videoPath = getIntent().getStringExtra("path");

        // All six buttons share ShareClickListener and are told apart only by the integer code, 0
        // to 5, passed with this activity.
        findViewById(R.id.share_back).setOnClickListener(new ShareClickListener(this, 0));
        findViewById(R.id.share_preview).setOnClickListener(new ShareClickListener(this, 1));
        findViewById(R.id.share_all).setOnClickListener(new ShareClickListener(this, 2));
        findViewById(R.id.share_facebook).setOnClickListener(new ShareClickListener(this, 3));
        findViewById(R.id.share_instagram).setOnClickListener(new ShareClickListener(this, 4));
        findViewById(R.id.share_whatsapp).setOnClickListener(new ShareClickListener(this, 5));

        videoView = findViewById(R.id.share_video);
        // The prepared listener is set before the path so it is already in place when this source
        // starts preparing.
        videoView.setOnPreparedListener(new MutePreparedListener());
        videoView.setVideoPath(videoPath);

        RecyclerView promoList = findViewById(R.id.share_promo_list);
        promoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        promoAdapter = new ItemAdapter(this);
        promoList.setAdapter(promoAdapter);
        // Must run after promoAdapter is created and attached, because loadPromoAds notifies that
        // adapter once the items are added.
        loadPromoAds();

        View adLayout = findViewById(R.id.share_ad_lay);
        adLoadingView = findViewById(R.id.share_ad_loading);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as online; with no active network
        // getActiveNetworkInfo returns null, which counts as offline.
        boolean connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        // The ad is requested only when there is a network, an application instance and ads
        // enabled by its ad manager; otherwise the whole ad area is set to GONE so it takes no
        // space.
        if (connected && application != null && application.adManager.isAdsEnabled()) {
            loadNativeAd((FrameLayout) findViewById(R.id.share_ad_placeholder));
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Placed in onResume rather than onCreate so playback starts again whenever the activity
        // returns to the foreground, not only on first launch.
        videoView.start();
    }

    // The promo list the start page saved from the server's promo JSON
    public final void loadPromoAds() {
        File file = new File(getFilesDir(), "promo_ads.json");
        // With no saved file the promo list stays empty and the adapter is never notified.
        if (!file.exists()) {
            return;
        }
        // Any parsing failure, such as a missing "apps" array or a missing "image", "title" or
        // "url" key, lands in the catch and is only printed.
        try {
            JSONArray apps = new JSONObject(StartPage.readFile(file)).getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                promoAds.add(new DataItem(app.getString("image"), app.getString("title"), app.getString("url")));
            }
            promoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadNativeAd(FrameLayout frameLayout) {
        Context context = getApplicationContext();
        // create(context, false) returns an object that is cast to AdLoaderBuilder, so a different
        // return type would fail here with ClassCastException.
        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderTask(AdsProvider.instance.service, context, getString(R.string.admob_content_unit_id), new sm()).create(context, false);
        try {
            // The listener wraps a TaskAdapter that receives this activity, code 0 and the
            // placeholder frame.
            builder.setNativeAdListener(new uj(new TaskAdapter(this, 0, frameLayout), 1));
            new AdLoader(context, builder.build()).loader.loadAd(RequestParcelFactory.create(context, new RequestData(new AdRequestBuilder())));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }

    public final void populateNativeAdView(qo ad, NativeAdView adView) {
        // Each of these ids must exist in the ad layout, or the matching getter returns null and
        // the setText calls below throw.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.c());
        ((TextView) adView.getBodyView()).setText(ad.a());
        ((Button) adView.getCallToActionView()).setText(ad.b());
        // Called last, after every asset view is registered and filled, so the ad is bound to the
        // finished view.
        adView.setNativeAd(ad);
    }

    public final Uri getVideoUri() {
        // The authority is the package name plus ".provider" and must match a provider declared in
        // the manifest; FileProvider throws IllegalArgumentException if the authority is unknown
        // or the file lies outside its configured paths.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(videoPath));
    }
}
