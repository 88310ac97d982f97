/*
 * Lists animation items in a two-column grid, using a list handed over by the calling screen.
 * onCreate reads the items and title from the intent, shows the "more" view only when offline, and
 * chooses an adapter. Offline always gets the plain AnimationAdapter2. Online goes through
 * setupGrid, which mixes ad entries into the position lists when the application has a loaded ad
 * and either pending items exist or a native ad is loading. onResume pushes the current items back
 * into whichever adapter exists so the grid redraws on return.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import app.ui.AnimationAdapter;
import app.ui.AnimationAdapter2;
import app.ui.AnimationSpanSizeLookup;
import app.ui.ViewClickListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class Animations extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public TextView more;


    /**
     * Layout click handler that behaves like the back key.
     */
    public void back(View v) {
        super.onBackPressed();
    }

    public String title;

    /**
     * adapter is set on the ad-free paths and gridAdapter on the ad paths; onResume refreshes
     * whichever is non-null.
     */
    public AnimationAdapter2 adapter;
    public AnimationAdapter gridAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_animations);

        progressDialog = new ProgressDialog(Animations.this);
        progressDialog.setMessage("Loading...");

        Intent i = getIntent();
        Bundle bundle = i.getBundleExtra("BUNDLE");
        title = i.getStringExtra("name");
        more = (TextView) findViewById(R.id.more);

        // While useBundle is true, the default empty list is replaced by the serialized
        // "ARRAYLIST" entry of the "BUNDLE" extra, so the caller must send that bundle.
        if (useBundle) {
            items = (ArrayList) bundle.getSerializable("ARRAYLIST");
        }

        // The "more" view appears only while no connected network is active.
        if (isNetworkAvailable()) {
            more.setVisibility(View.GONE);
        } else {
            more.setVisibility(View.VISIBLE);
        }
        recyclerView = (RecyclerView) findViewById(R.id.animations);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(Animations.this, 2);
        // Repeats the isNetworkAvailable test to choose the adapter; offline shows every item
        // through AnimationAdapter2 with no ad slots.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new AnimationAdapter2(items, Animations.this, title);
            recyclerView.setAdapter(adapter);
        } else {
            setupGrid(items.size());

        }

        // Builds the public Movies/"Name Video Maker status" folder path; mkdir creates only that
        // last level, so the Movies directory itself must already exist.
        String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                + File.separator + "Name Video Maker status" + File.separator;
        File file = new File(filepath);
        if (!file.exists())
            file.mkdir();
        more.setOnClickListener(new ViewClickListener(this, 0));

    }

    public static final int MODE_NONE = 0;

    /**
     * Raw list of items shown by either adapter, replaced from the intent in onCreate and pushed
     * into the adapters again in onResume.
     */
    public ArrayList items = new ArrayList<>();

    /**
     * positions and indexlist run in parallel: positions holds item indexes plus ad entries, and
     * indexlist holds the item index, or 0 at each ad slot.
     */
    public final ArrayList positions = new ArrayList();
    public final ArrayList indexlist = new ArrayList();

    /**
     * Overwritten with the number of pending ad items in setupGrid before it is read.
     */
    public int counter = 5;
    /**
     * Application singleton captured when the activity is constructed; setupGrid checks it for
     * null before using its ad manager.
     */
    public final MyApplication app = MyApplication.getInstance();

    // every 13th grid slot (starting at the first) is taken by an ad entry
    public final void setupGrid(int totalitems) {

        // totalitems is the item count; positions is rebuilt from scratch on each call, so
        // repeated calls do not stack old ad slots in it.
        positions.clear();


        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);

        // Ad entries are drawn from SplashScreen.pendingItems; with none pending, the code falls
        // back to the single native ad while it is loading, and otherwise to a plain grid.
        counter = SplashScreen.pendingItems.size();
        if (app != null && app.adManager.isAdLoaded()) {


            if (counter > 0) {
                // Fills both lists with 0..totalitems-1 before the ads are spliced in.
                for (int i = 0; i < totalitems; i++) {
                    positions.add(new Integer(i));
                    indexlist.add(i, new Integer(i));
                }

                Random rand = new Random();
                // positions.size() is read on every pass and grows with each insert. For 20 items:
                // i=0 inserts an ad (size 21), i=13 inserts another (size 22), and i=26 ends the
                // loop; each ad is a random pendingItems entry.
                for (int i = 0; i < positions.size(); i++) {
                    if (i % 13 == 0) {
                        positions.add(i, SplashScreen.pendingItems.get(rand.nextInt(counter)));
                        indexlist.add(i, new Integer(0));
                    }
                }
                // Dropping index 0 removes the ad just inserted there, so the 20-item case keeps
                // one ad, now at index 12, beside 20 item indexes; indexlist is trimmed the same
                // way so the two lists stay aligned.
                positions.remove(0);
                indexlist.remove(0);

                gridAdapter = new AnimationAdapter(Animations.this, items, Animations.this, title);
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(Animations.this, 2);
                // Span lookup mode 0 goes with the pending-item ads, and mode 1 with the native-ad
                // branch below.
                gridLayoutManager.setSpanSizeLookup(new AnimationSpanSizeLookup(Animations.this, 0));
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(gridAdapter);

            } else if (StartPage.isLoadingAd) {
                for (int i = 0; i < totalitems; i++) {
                    positions.add(new Integer(i));
                    indexlist.add(i, new Integer(i));
                }

                // Same splice as above, except every ad slot holds the same StartPage.nativeAd
                // object.
                for (int i = 0; i < positions.size(); i++) {
                    if (i % 13 == 0) {
                        positions.add(i, StartPage.nativeAd);
                        indexlist.add(i, new Integer(0));
                    }
                }
                positions.remove(0);
                indexlist.remove(0);

                gridAdapter = new AnimationAdapter(Animations.this, items, Animations.this, title);
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(Animations.this, 2);
                gridLayoutManager.setSpanSizeLookup(new AnimationSpanSizeLookup(Animations.this, 1));
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(gridAdapter);
            } else {
                // An ad is loaded but nothing is pending or loading, so the grid gets no ad slots.
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(Animations.this, 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                adapter = new AnimationAdapter2(items, Animations.this, title);
                recyclerView.setAdapter(adapter);
            }

        } else {

            // No application instance or no loaded ad, so the grid is plain.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(Animations.this, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new AnimationAdapter2(items, Animations.this, title);
            recyclerView.setAdapter(adapter);
        }

    }


    public RecyclerView recyclerView;
    /**
     * Controls whether onCreate takes the item list from the intent bundle.
     */
    public boolean useBundle = true;


    @Override
    public final void onResume() {
        super.onResume();
        // Reassigns items to each adapter that already exists and notifies it, so changes made to
        // the list while away show up.
        if (adapter != null) {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
        if (gridAdapter != null) {
            gridAdapter.items = items;
            gridAdapter.notifyDataSetChanged();
        }

    }

    public final boolean isNetworkAvailable() {
        // True only when an active network exists and reports connected; a network that is still
        // connecting counts as offline here.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

}
