package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import app.ui.StickerCallback;
import app.ui.StickerListener;
import app.ui.PageChangeDispatcher;
import app.ui.ThumbnailPagerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.f0_2;
import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import tabs.TabEntry;
import tabs.TabEntryView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;
import com.google.android.material.tabs.TabLayout;

import res.ResourceLoader;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import cache.CacheMode;

import network.JsonListRequest;

public class StickerActivity extends CompatActivity {

    public String query = "";
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public final String stickersUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/NameVideoMaker%2Fjsonfiles%2Fstickers.txt?alt=media&token";
    public static final int DEFAULT_TAB = 0;


    public Dialog progressDialog;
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
    public void back(View view){
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Any exception during setup is only printed, and the activity stays open with whatever
        // views were built before the failure.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sticker);
            this.progressDialog = new Dialog(this, R.style.Custom_Dialog);
            this.progressDialog.requestWindowFeature(1);
            Window window = this.progressDialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(ResourceLoader.loadDrawable(getResources(), R.color.transparent, null));
            this.progressDialog.setContentView(R.layout.progress_lyt);
            this.progressDialog.setCancelable(false);
            // keep the screen on and show full screen
            getWindow().addFlags(128);
            getWindow().setFlags(1024, 1024);
            RecyclerView stick_recycler;
            stick_recycler = (RecyclerView) findViewById(R.id.stick_recycler);

            tabLayout = findViewById(R.id.tabview);
            viewPager = findViewById(R.id.viewPager);
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo() returns null when no network is active. Offline always falls
            // back to the single bundled Birthday tab and the local drawables.
            boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
            t_2 fragmentlifecycle = this.o;
            if (isConnected) {
                // A non-empty StartPage.cachedItems is reused as is, and only an empty cache
                // triggers the network request for the sticker list.
                if (StartPage.cachedItems.size() != 0) {

                    // One tab is built per cached item, in list order, so tab i lines up with the
                    // pager page built from cachedItems.get(i).
                    for (int i = 0; i < StartPage.cachedItems.size(); i++) {
                        LinearLayout tabView =  (LinearLayout) LayoutInflater.from(this).inflate(R.layout.tabview_lay, null);
                        TextView txt_title = (TextView)  tabView.findViewById(R.id.title);
                        ImageView icon = (ImageView)  tabView.findViewById(R.id.icon);
                        txt_title.setText(StartPage.cachedItems.get(i).title);
                        ((l_2) b_2.c(this).c(this).m(StartPage.cachedItems.get(i).url).d(CacheMode.STANDARD)).x(icon);
                        TabLayout tabLayout;
                        tabLayout = this.tabLayout;
                        TabEntry tab = tabLayout.e();
                        tab.customView = tabView;
                        tab.updateView();
                        // add the tab at the end and renumber the tabs after it
                        ArrayList tabList = tabLayout.p;
                        boolean wasEmpty = tabList.isEmpty();
                        int position = tabList.size();
                        // The tab must have been created by this same TabLayout, otherwise adding
                        // it throws.
                        if (tab.parent != tabLayout) {
                            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                        }
                        tab.position = position;
                        tabList.add(position, tab);
                        int count = tabList.size();
                        int newIndicatorPosition = -1;
                        // The tab always goes at the end, so count is position + 1 and this loop
                        // never runs. tabLayout.o therefore ends up as -1 after every add.
                        for (int j = position + 1; j < count; j++) {
                            if (((TabEntry) tabList.get(j)).position == tabLayout.o) {
                                newIndicatorPosition = j;
                            }
                            ((TabEntry) tabList.get(j)).position = j;
                        }
                        tabLayout.o = newIndicatorPosition;
                        TabEntryView tabEntryView = tab.view;
                        tabEntryView.setSelected(false);
                        tabEntryView.setActivated(false);
                        int tabPosition = tab.position;
                        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so the tab fills the strip's
                        // height and its width is decided below.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                        // With Q == 1 and N == 0 every tab gets width 0 and weight 1, so three
                        // tabs each take a third of the strip. Otherwise each tab wraps its own
                        // content.
                        if (tabLayout.Q == 1 && tabLayout.N == 0) {
                            params.width = 0;
                            params.weight = 1.0F;
                        } else {
                            params.width = -2;
                            params.weight = 0.0F;
                        }
                        tabLayout.r.addView(tabEntryView, tabPosition, params);
                        // Only the first tab added to an empty layout is passed to g, and later
                        // tabs are not.
                        if (wasEmpty) {
                            TabLayout parent = tab.parent;
                            if (parent == null) {
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            parent.g(tab);
                        }
                    }
                    f0_2 fm = l();
                    ThumbnailPagerAdapter adapter = new ThumbnailPagerAdapter(fm, fragmentlifecycle, StartPage.cachedItems);
                    viewPager.setAdapter(adapter);


                } else {

                    // Makes sure the non-cancelable progress dialog is not left on screen while
                    // the request runs.
                    if (progressDialog != null
                            && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    JsonListRequest arrReq = new JsonListRequest(stickersUrl, null,

                            new StickerCallback(this),
                            new StickerCallback(this), 1);
                    com.bumptech.glide.f_2.l(this).a(arrReq);
                }
            } else {
                TabLayout tabLayout = this.tabLayout;
                TabEntry tab = tabLayout.e();
                // Both checks test constants, so the content description is always set to
                // "Birthday".
                if (TextUtils.isEmpty(null) && !TextUtils.isEmpty("Birthday")) {
                    tab.view.setContentDescription("Birthday");
                }
                tab.text = "Birthday";
                tab.updateView();
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                tab.icon = com.bumptech.glide.c_2.g(parent.getContext(), R.drawable.birthday);
                TabLayout tabLayout2 = tab.parent;
                if (tabLayout2.N == 1 || tabLayout2.Q == 2) {
                    tabLayout2.i(true);
                }
                tab.updateView();
                // add the tab at the end and renumber the tabs after it
                ArrayList tabList = tabLayout.p;
                boolean wasEmpty = tabList.isEmpty();
                int position = tabList.size();
                if (tab.parent != tabLayout) {
                    throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                }
                tab.position = position;
                tabList.add(position, tab);
                int count = tabList.size();
                int newIndicatorPosition = -1;
                // As above, appending at the end means no later tabs need renumbering, and
                // tabLayout.o is always set to -1 here.
                for (int j = position + 1; j < count; j++) {
                    if (((TabEntry) tabList.get(j)).position == tabLayout.o) {
                        newIndicatorPosition = j;
                    }
                    ((TabEntry) tabList.get(j)).position = j;
                }
                tabLayout.o = newIndicatorPosition;
                TabEntryView tabEntryView = tab.view;
                tabEntryView.setSelected(false);
                tabEntryView.setActivated(false);
                int tabPosition = tab.position;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                if (tabLayout.Q == 1 && tabLayout.N == 0) {
                    params.width = 0;
                    params.weight = 1.0F;
                } else {
                    params.width = -2;
                    params.weight = 0.0F;
                }
                tabLayout.r.addView(tabEntryView, tabPosition, params);
                if (wasEmpty) {
                    TabLayout tabParent = tab.parent;
                    if (tabParent == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    tabParent.g(tab);
                }
                f0_2 fm = l();
                ThumbnailPagerAdapter adapter = new ThumbnailPagerAdapter(fm, fragmentlifecycle);
                // Offline pages come from the ten bundled drawables b1 to b10 instead of cached
                // items.
                adapter.imageIds = stickerImages;
                viewPager.setAdapter(adapter);

            }
            TabLayout tabLayout = this.tabLayout;
            StickerListener stickerListener = new StickerListener(this);
            // contains() relies on equals(), so a fresh StickerListener is skipped only if it
            // compares equal to one already registered.
            if (!tabLayout.c0.contains(stickerListener)) {
                tabLayout.c0.add(stickerListener);
            }

// Create stickerPagerCallback
            PageChangeDispatcher stickerPagerCallback = new PageChangeDispatcher(this, 0);

            ((ArrayList) viewPager.q.b).add(stickerPagerCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
