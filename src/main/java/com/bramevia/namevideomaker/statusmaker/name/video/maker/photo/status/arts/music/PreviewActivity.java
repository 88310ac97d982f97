/*
 * Plays a saved video whose file path arrives in the launching intent, lets the user share it
 * through a content URI, and shows a banner ad sized to the screen when a network is present and
 * ads are enabled. onCreate builds the layout and the banner. onResume reads the path and starts
 * playback. share reuses the stored path, so it relies on onResume having run first.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import ads.AdRequest;
import ads.AdSize;
import ads.BannerView;
import ads.BaseBannerView;

import client.AdClient;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.MyApplication;
import com.google.android.gms.internal.ads.eo0;

import java.io.File;

import holder.ActivityHolder;

public class PreviewActivity extends AppCompatActivity {

    public VideoView videoView;
    public String path;
    /**
     * Read once at construction and may be null; onCreate checks it before touching adManager.
     */
    public final MyApplication application = MyApplication.getInstance();

    /**
     * Delegates to the normal back handling so the layout can bind a view click to it.
     */
    public void back(View v) {
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        videoView = findViewById(R.id.video_player);
        TextView txt = findViewById(R.id.file_name);
        RelativeLayout adlayout = findViewById(R.id.ad_lay);
        boolean connected;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as connected.
        connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        // If any check fails, the ad container is hidden instead.
        if (connected && application != null && application.adManager.isAdsEnabled()) {

            FrameLayout bannerlayout = findViewById(R.id.add_bannerlayout);
            BaseBannerView adView = new BannerView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            bannerlayout.addView(adView);


            ActivityHolder activityHolder = new ActivityHolder(5);
            AdRequest adRequest = new AdRequest(activityHolder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Screen width in dp. For example, 1080 px at density 3.0 gives 360.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.STANDARD;
            eo0 clientUtil = AdClient.util;
            Context context = getApplicationContext();
            context = context != null ? context : this;
            Resources resources = context.getResources();
            AdSize adSize1;
            if (resources == null || resources.getDisplayMetrics() == null
                    || resources.getConfiguration() == null) {
                adSize1 = AdSize.INVALID;
            } else {
                int screenHeightDp = resources.getDisplayMetrics().heightPixels;

                // Converts height to dp. For example, 2340 px at density 3.0 gives 780.
                screenHeightDp = Math.round(screenHeightDp / resources.getDisplayMetrics().density);
                if (screenHeightDp == -1) {
                    adSize1 = AdSize.INVALID;
                } else {


                    int maxHeight = 90;
                    // Caps the banner at 15% of screen height and never more than 90. For example,
                    // 780 × 0.15 = 117, so the cap is 90.
                    int height = Math.min(maxHeight, Math.round(screenHeightDp * 0.15f));
                    int orientBannerHeightDp;
                    // Width tiers: up to 432 dp scales 50 dp per 320 of width, so 360 gives 56.
                    // Widths 433–526 get a fixed 68. Widths 527–632 scale 60 per 468. Widths
                    // 633–655 get a fixed 81. Anything wider scales 90 per 728.
                    if (adWidth <= 655) {
                        if (adWidth <= 632) {
                            if (adWidth <= 526) {

                                if (adWidth <= 432) {
                                    orientBannerHeightDp = Math.round(50.0f * (((float) adWidth) / 320.0f));
                                } else {
                                    orientBannerHeightDp = 68;
                                }
                            } else {
                                orientBannerHeightDp = Math.round(60.0f * (((float) adWidth) / 468.0f));
                            }
                        } else {
                            orientBannerHeightDp = 81;
                        }
                    } else {
                        orientBannerHeightDp = Math.round(90.0f * (((float) adWidth) / 728.0f));
                    }
                    // Takes the smaller of the tier height and the cap, then raises it to at least
                    // 50. For example, on a 300 dp-tall screen the cap is 45, so min(56, 45) = 45
                    // is raised to 50.
                    adSize1 = new AdSize(adWidth, Math.max(Math.min(orientBannerHeightDp, height), 50));
                }
            }
            AdSize adaptiveBannerDefaultSize = adSize1;
            adaptiveBannerDefaultSize.adaptive = true;
            adView.setAdSize(adaptiveBannerDefaultSize);

            // Loaded only after the unit id and size have been set on the view.
            adView.loadAd(adRequest);

            adlayout.setVisibility(View.VISIBLE);
        } else {
            adlayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reading the path and calling start on every resume restarts playback whenever the
        // activity returns to the front.
        path = getIntent().getStringExtra("path");


        videoView.setVideoPath(path);
        MediaController mediaController = new MediaController(this);
        // Anchoring places the playback controls over the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();

    }

    public void share(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets any app that accepts a stream appear in the chooser.
        shareIntent.setType("*/*");
        // The authority is the package name plus ".provider" and must match a FileProvider
        // registered under that authority; otherwise the call fails.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(path));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Name Video Maker - Status Maker");
        // Wrapping the intent in a chooser shows the app picker every time instead of reusing a
        // default.
        startActivity(Intent.createChooser(shareIntent, "Share to"));

    }

}
