/*
 * Builds a sticker browser made of a TabLayout over a ViewPager2. During onCreate it prepares a
 * non-cancelable progress dialog, then picks one of three sources: when online with items already
 * cached in StartPage it builds one tab per item and an adapter over that list; when online with
 * an empty cache it shows the dialog and sends a Volley JSON request whose result and error are
 * both handled by StickerCallback; when offline it shows a single tab backed by the bundled
 * drawables. In every branch a tab listener and a page-change callback are then registered so tabs
 * and pages stay linked. Any exception during setup is caught and printed, leaving the screen as
 * far as it got.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import app.ui.StickerCallback;
import app.ui.StickerListener;
import app.ui.PageChangeDispatcher;
import app.ui.ThumbnailPagerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class StickerActivity extends AppCompatActivity {

    public String query = "";
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Appends a storage object path to SplashScreen.baseUrl; fetched only when online and the
     * StartPage cache is empty.
     */
    public final String stickersUrl = SplashScreen.baseUrl + "v0/b/YOUR_PROJECT_ID.appspot.com/o/NameVideoMaker%2Fjsonfiles%2Fstickers.txt?alt=media&token";
    public static final int DEFAULT_TAB = 0;


    public Dialog progressDialog;
    /**
     * Ten bundled drawables handed to the adapter as its data in the offline branch.
     */
    public final int[] stickerImages = new int[]{
            R.drawable.b1,
            R.drawable.b2,
            R.drawable.b3,
            R.drawable.b4,
            R.drawable.b5,
            R.drawable.b6,
            R.drawable.b7,
            R.drawable.b8,
            R.drawable.b9,
            R.drawable.b10,
    };
    /**
     * Routes a view click through onBackPressed so it behaves like the system back action.
     */
    public void back(View view){
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sticker);
            // Transparent background, no title and no cancel, so the user cannot dismiss the
            // dialog while the request is running.
            this.progressDialog = new Dialog(this, R.style.Custom_Dialog);
            this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = this.progressDialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.color.transparent, null));
            this.progressDialog.setContentView(R.layout.progress_lyt);
            this.progressDialog.setCancelable(false);
            // keep the screen on and show full screen
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RecyclerView stick_recycler;
            stick_recycler = (RecyclerView) findViewById(R.id.stick_recycler);

            tabLayout = findViewById(R.id.tabview);
            viewPager = findViewById(R.id.viewPager);
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // True only when an active network exists and reports itself connected; no network at
            // all yields false.
            boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
            Lifecycle fragmentlifecycle = getLifecycle();
            if (isConnected) {
                if (StartPage.cachedItems.size() != 0) {

                    for (int i = 0; i < StartPage.cachedItems.size(); i++) {
                        // Tab i is built from cachedItems index i, which matches the page order of
                        // the adapter built below from the same list.
                        LinearLayout tabView =  (LinearLayout) LayoutInflater.from(this).inflate(R.layout.tabview_lay, null);
                        TextView txt_title = (TextView)  tabView.findViewById(R.id.title);
                        ImageView icon = (ImageView)  tabView.findViewById(R.id.icon);
                        txt_title.setText(StartPage.cachedItems.get(i).title);
                        Glide.with(this).load(StartPage.cachedItems.get(i).iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(icon);
                        tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
                    }
                    FragmentManager fm = getSupportFragmentManager();
                    ThumbnailPagerAdapter adapter = new ThumbnailPagerAdapter(fm, fragmentlifecycle, StartPage.cachedItems);
                    viewPager.setAdapter(adapter);


                } else {

                    // The non-cancelable progress dialog stays on screen while the request runs.
                    progressDialog.show();

                    // A null request body makes this a GET; a new request queue is created on each
                    // call.
                    JsonObjectRequest arrReq = new JsonObjectRequest(stickersUrl, null,

                            new StickerCallback(this),
                            new StickerCallback(this));
                    Volley.newRequestQueue(this).add(arrReq);
                }
            } else {
                // Offline fallback: one tab labelled Birthday, and the adapter is given the
                // drawable array instead of the cached list.
                tabLayout.addTab(tabLayout.newTab().setText("Birthday").setIcon(R.drawable.birthday));
                FragmentManager fm = getSupportFragmentManager();
                ThumbnailPagerAdapter adapter = new ThumbnailPagerAdapter(fm, fragmentlifecycle);
                adapter.data = stickerImages;
                viewPager.setAdapter(adapter);

            }
            // Registered after all three branches, so in the network branch it attaches before any
            // tabs are added.
            tabLayout.addOnTabSelectedListener(new StickerListener(this));

// Create stickerPagerCallback
            PageChangeDispatcher stickerPagerCallback = new PageChangeDispatcher(this, 0);

            // Registering the dispatcher lets page swipes reach this activity alongside tab
            // selections.
            viewPager.registerOnPageChangeCallback(stickerPagerCallback);

        } catch (Exception e) {
            // Setup stops at the first failure; earlier steps such as the dialog and window flags
            // stay in place.
            e.printStackTrace();
        }

    }



}
