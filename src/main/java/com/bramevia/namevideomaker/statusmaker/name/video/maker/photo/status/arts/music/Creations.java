/*
 * Shows the saved .mp4 videos from a fixed public Movies subfolder in a two-column grid, or an
 * empty-state image and text when there are none. onCreate lists and sorts the folder into the
 * static videopths list and then picks an adapter. Without a connected-or-connecting network, an
 * application instance or a loaded ad, it uses a plain CreationsAdapter. Otherwise it interleaves
 * ad entries into positions and indexlist and passes both to the adapter together with a matching
 * span lookup. It also sets the shared Openads.adShowing flag according to whether any videos were
 * found.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import app.ui.CreationsAdapter;
import app.ui.SortComparator;
import app.ui.SpanSizeProvider;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Creations extends AppCompatActivity {


    public RecyclerView recyclerView;
    /**
     * Static, so it outlives each activity instance; onCreate empties it before refilling it.
     */
    public static final ArrayList<String> videopths = new ArrayList<String>();
    /**
     * Parallel lists handed to the ad-mixed adapter: positions holds video indexes and ad entries,
     * and indexlist holds the video index, or 0 at each ad slot.
     */
    public final ArrayList positions;
    public final ArrayList indexlist;
    public CreationsAdapter adapter;

    public TextView emptyText;
    public ImageView imageView;
    /**
     * Static copy of the most recent folder listing, kept after sorting.
     */
    public static File[] files;


    public void back(View v) {
        super.onBackPressed();


    }

    /**
     * Only the "savedVideos/" subfolder under the app's Movies folder is listed.
     */
    public final String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator + "Name Video Maker status" + File.separator + "savedVideos/";
    public final MyApplication app;

    /**
     * Sets up the final lists; app may be null here, which the ad check in onCreate treats as no
     * ads.
     */
    public Creations() {
        counter = 0;
        positions = new ArrayList();
        indexlist = new ArrayList();
        app = MyApplication.getInstance();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // removeAll with itself empties the shared static list, so reopening the screen does not
        // duplicate entries.
        videopths.removeAll(videopths);
        java.io.File f = new java.io.File(this.folder);
        // listFiles gives null when the folder cannot be read, which leaves the list empty.
        if (f.isDirectory() && (files = f.listFiles()) != null) {
            // Sorting happens before filtering, so videopths keeps the order set by SortComparator
            // mode 0.
            Arrays.sort(files, new SortComparator(0));
            for (File video : files) {
                // The test matches ".mp4" anywhere in the path, so both "a.mp4" and "a.mp4.part"
                // are accepted.
                if (video.getAbsolutePath().contains(".mp4")) {
                    videopths.add(video.getAbsolutePath());
                }
            }
        }
        imageView = (ImageView) findViewById(R.id.no_images);
        // The empty-state image is a square a third of the screen width, for example 360 by 360
        // pixels on a 1080-pixel-wide display.
        imageView.getLayoutParams().width = dm.widthPixels / 3;
        imageView.getLayoutParams().height = dm.widthPixels / 3;
        emptyText = (TextView) findViewById(R.id.textempty);
        getSharedPreferences("rate_dailog_", MODE_PRIVATE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        if (videopths.size() != 0) {
            // Shared static flag: cleared when there are videos and set in the empty branch below.
            Openads.adShowing = false;
            emptyText.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.GONE);


            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Unlike Animations, a network that is only connecting counts as online here; no
            // network, no application instance or no loaded ad each give a plain grid and end
            // onCreate early.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) || app == null || !app.adManager.isAdLoaded()) {
                GridLayoutManager layoutManager = new GridLayoutManager(Creations.this, 2);
                recyclerView.setLayoutManager(layoutManager);
                // This local adapter shadows the field, which stays null on this path.
                CreationsAdapter adapter = new CreationsAdapter(videopths, Creations.this);
                recyclerView.setAdapter(adapter);
                return;
            }


            // Number of pending ad items, which decides which ad branch runs.
            counter = SplashScreen.pendingItems.size();

            // every 13th grid slot (starting at the third) is taken by an ad entry
            if (counter > 0) {
                // Fills both lists with 0..n-1 before the ads are spliced in.
                for (int i = 0; i < videopths.size(); i++) {
                    positions.add(new Integer(i));
                    indexlist.add(i, new Integer(i));
                }

                Random rand = new Random();
                // The size grows as ads go in. For 20 videos: i=2 inserts an ad (size 21), i=15
                // inserts another (size 22), and i=28 stops, so slots 2 and 15 hold ads; with 2 or
                // fewer videos the loop never reaches 2 and no ad appears.
                for (int i = 0; i < positions.size(); i++) {
                    if (i % 13 == 2) {
                        positions.add(i, SplashScreen.pendingItems.get(rand.nextInt(counter)));
                        indexlist.add(i, new Integer(0));
                    }
                }

                adapter = new CreationsAdapter(videopths, Creations.this, positions, indexlist);
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(Creations.this, 2);
                // Mode 0 pairs with the pending-item ads and mode 1 with the native-ad branch.
                gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(this, 0));
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(adapter);
            } else if (StartPage.isLoadingAd) {

                for (int i = 0; i < videopths.size(); i++) {
                    positions.add(new Integer(i));
                    indexlist.add(i, new Integer(i));
                }

                for (int i = 0; i < positions.size(); i++) {
                    if (i % 13 == 2) {
                        // Every ad slot holds the same StartPage.nativeAd object.
                        positions.add(i, StartPage.nativeAd);
                        indexlist.add(i, new Integer(0));

                    }
                }
                adapter = new CreationsAdapter(videopths, Creations.this, positions, indexlist);
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(Creations.this, 2);
                gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(this, 1));
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(adapter);
            } else {
                // An ad is loaded but nothing is pending or loading, so the grid is plain.
                GridLayoutManager layoutManager = new GridLayoutManager(Creations.this, 2);
                recyclerView.setLayoutManager(layoutManager);
                CreationsAdapter adapter = new CreationsAdapter(videopths, Creations.this);
                recyclerView.setAdapter(adapter);
            }


        } else {
            // No videos: the empty-state image and text are shown and no adapter is set.
            Openads.adShowing = true;
            imageView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public int counter;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes back; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
