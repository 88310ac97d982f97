/*
 * Home screen of the app. onCreate wires the buttons, the navigation drawer, a promo grid, a
 * native-ad loader and the in-app update listener, and starts a PageLoadTask on moreAppsSource.
 * The static write helpers save JSON text to the files directory, and loadPromoAds and
 * loadMoreAppsLink read it back. Opening Creations goes through a storage-permission check on
 * older Android versions and may pass through an interstitial in showAdThenNavigate. The static
 * fields belong to the class, so they outlive any one instance.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.uj;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import ads.AdLoader;
import ads.InterstitialLoadRequest;
import app.drawer.DispatchRunnable;
import app.moreapps.DataItem;
import app.ui.AdCallback;
import app.ui.AdCallbackHandler;
import app.ui.DialogActionListener;
import app.ui.DismissListener;
import app.ui.InstallStateHandler;
import app.ui.ItemActionListener2;
import app.ui.ItemAdapter;
import app.ui.PageLoadTask;
import app.ui.SongInfo;
import app.ui.StartPageCallback;
import app.ui.StartPageClickListener;
import app.ui.StartPageClickListener2;
import client.AdLoaderBuilder;
import client.AdLoaderBuilderTask;
import client.AdRequestBuilder;
import client.AdsProvider;
import client.RequestData;
import client.RequestParcelFactory;
import d3.AlbumItem;
import interstitial.InterstitialAd;
import support.ActivityHolder;
import util.AdLog;

public class StartPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final ArrayList<AlbumItem> cachedItems = new ArrayList<>();
    public static boolean adPopupShowing;
    /**
     * Set to true when a native ad arrives, not when loading begins.
     */
    public static boolean isLoadingAd;
    /**
     * Holds the most recent native ad from loadNativeAd's listener; each new one replaces it.
     */
    public static qo nativeAd;
    /**
     * Rebuilt from SplashScreen.baseUrl in every onCreate; the drawer's more-apps branch reads it
     * as well.
     */
    public static String moreAppsSource;

    /**
     * Set by the first back press; while it is true, the next back press leaves.
     */
    public boolean backPressedOnce;
    /**
     * Remembers that Creations was asked for, so the permission result knows to continue there.
     */
    public boolean shouldOpenCreations;
    public String pendingText;
    public String moreAppsLink;
    public int savedFileCount;
    public int downloadCount;
    /**
     * Parallel arrays: musicFileNames[i] is the file name for the raw resource musicRawIds[i].
     */
    public final String[] musicFileNames = {"song1.mp3", "song2.mp3"};
    public final int[] musicRawIds = {R.raw.song1, R.raw.song2};
    public final ArrayList<SongInfo> videoItems = new ArrayList<>();
    public final ArrayList<DataItem> mainAds = new ArrayList<>();
    public Dialog progressDialog;
    /**
     * Shared by the add-text dialog and the permission rationale dialog; whichever was built last
     * is the one referenced.
     */
    public Dialog permissionDialog;
    public EditText textInput;
    public View rootLayout, startButton, myCreationsButton, popupButton, popupLayout, gridCard;
    public ViewGroup popupAdPlaceholder;
    public DrawerLayout drawerLayout;
    /**
     * Two separate Animation objects, so the endlessly repeating popup pulse does not change the
     * one-shot scale.
     */
    public Animation scaleAnimation, adScaleAnimation;
    public ItemAdapter promoAdapter;
    public AppUpdateManager appUpdateManager;
    /**
     * Kept so that onDestroy can unregister the same instance that was registered.
     */
    public InstallStateHandler installStateHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        // Must be set before the PageLoadTask below, which receives this URL.
        moreAppsSource = SplashScreen.baseUrl + "moreapps/moreapps.json";
        rootLayout = findViewById(R.id.root_layout);
        drawerLayout = findViewById(R.id.drawer_layout);
        startButton = findViewById(R.id.start);
        myCreationsButton = findViewById(R.id.my_creations);
        popupButton = findViewById(R.id.popup_button);
        popupLayout = findViewById(R.id.popup_layout);
        popupAdPlaceholder = findViewById(R.id.popup_ad_placeholder);
        gridCard = findViewById(R.id.grid_card);
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        adScaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        adScaleAnimation.setRepeatCount(Animation.INFINITE);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        findViewById(R.id.menu_button).setOnClickListener(new StartPageClickListener2(this, 0));
        startButton.setOnClickListener(new StartPageClickListener(this, 0));
        myCreationsButton.setOnClickListener(new StartPageClickListener(this, 1));
        popupButton.setOnClickListener(new StartPageClickListener(this, 2));

        progressDialog = new Dialog(this, R.style.Custom_Dialog);
        progressDialog.setContentView(R.layout.progress_lyt);
        progressDialog.setCancelable(false);

        RecyclerView promoGrid = findViewById(R.id.promo_grid);
        promoGrid.setLayoutManager(new GridLayoutManager(this, 4));
        promoAdapter = new ItemAdapter(this);
        promoGrid.setAdapter(promoAdapter);
        // Kind 0 of PageLoadTask; the drawer's more-apps branch uses kind 1 with the same URL.
        new PageLoadTask(this, moreAppsSource, 0).execute();

        // Called only after popupButton has been found, because the ad listener shows and animates
        // that view.
        loadNativeAd();

        appUpdateManager = AppUpdateManagerFactory.create(this);
        installStateHandler = new InstallStateHandler(this);
        appUpdateManager.registerListener(installStateHandler);
        // StartPageCallback kind 2 receives the update info when the query succeeds; no failure
        // listener is attached here.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new StartPageCallback(this, 2));
    }

    @Override
    protected void onDestroy() {
        appUpdateManager.unregisterListener(installStateHandler);
        super.onDestroy();
    }

    public final void showAddTextDialog() {
        permissionDialog = new Dialog(this);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.add_text);
        // A transparent window background lets the layout's own shape show instead of the dialog
        // frame.
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textInput = permissionDialog.findViewById(R.id.edit);
        textInput.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        permissionDialog.findViewById(R.id.btn_cancel).setOnClickListener(new StartPageClickListener2(this, 4));
        permissionDialog.findViewById(R.id.btn_ok).setOnClickListener(new StartPageClickListener2(this, 5));
        permissionDialog.show();
    }

    public final void loadCreations() {
        // Calls doInBackground directly rather than execute, so the work runs on the calling
        // thread and finishes before this method returns; in parseVideoList it therefore completes
        // before the video list is filled.
        new PageLoadTask(this, new String[]{"anim", "anim"}, new int[]{R.raw.anim1, R.raw.anim2}).doInBackground();
    }

    /**
     * Copies a raw resource into filesDir under the given name, replacing any existing file, and
     * returns the absolute path. It reads up to 1024 bytes at a time until read returns -1, and
     * both streams close even when a read or write throws.
     */
    public static String copyRawResourceToFile(StartPage page, String name, int rawId) throws IOException {
        File file = new File(page.getFilesDir(), name);
        try (InputStream in = page.getResources().openRawResource(rawId); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    public final void parseVideoList(String response) throws JSONException {
        // Parsing comes first, so malformed text throws before videoItems is cleared.
        JSONArray array = new JSONArray(response);
        videoItems.clear();
        loadCreations();
        // Each element needs videoUrl, name and thumbnail; a missing key throws JSONException,
        // which leaves the items added so far in the list and the sticker request unsent.
        for (int i = 0; i < array.length(); i++) {
            JSONObject video = array.getJSONObject(i);
            videoItems.add(new SongInfo(video.getString("videoUrl"), video.getString("name"), video.getString("thumbnail")));
        }
        // Sent only after the whole list has parsed; StartPageCallback kind 0 receives the
        // response and kind 1 the error.
        JsonObjectRequest request = new JsonObjectRequest(0, SplashScreen.baseUrl + "v0/b/YOUR_PROJECT_ID.appspot.com/o/NameVideoMaker%2Fjsonfiles%2Fstickers.txt?alt=media&token", null, new StartPageCallback(this, 0), new StartPageCallback(this, 1));
        // A new request queue is created on every call.
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Overwrites promo_ads.json in filesDir; loadPromoAds reads that file, so this must run first.
     */
    public static void writePromoAdsFile(StartPage page, String json) throws IOException {
        writeFile(new File(page.getFilesDir(), "promo_ads.json"), json);
    }

    /**
     * Same pattern for more_apps.json, which loadMoreAppsLink reads.
     */
    public static void writeJsonDataFile(StartPage page, String json) throws IOException {
        writeFile(new File(page.getFilesDir(), "more_apps.json"), json);
    }

    /**
     * UTF-8 bytes replace the whole file, and the stream closes even if the write fails.
     */
    private static void writeFile(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Sizes the buffer from the file length and fills it completely; a missing file throws
     * FileNotFoundException, and readFully throws EOFException if fewer bytes arrive.
     */
    static String readFile(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final void loadPromoAds() throws IOException, JSONException {
        // Expects an object whose apps array holds objects with image, title and url. The file is
        // read and parsed before mainAds is cleared, so a missing or malformed file keeps the old
        // list, while a bad entry partway through leaves a partial one.
        JSONArray apps = new JSONObject(readFile(new File(getFilesDir(), "promo_ads.json"))).getJSONArray("apps");
        mainAds.clear();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            mainAds.add(new DataItem(app.getString("image"), app.getString("title"), app.getString("url")));
        }
    }

    public final void readPlayStoreNames() {
        // Only redraws the promo grid from whatever its adapter currently holds.
        promoAdapter.notifyDataSetChanged();
    }

    public final void loadMoreAppsLink() throws IOException, JSONException {
        // Sets the link that the drawer's more-apps item opens; a missing link key throws
        // JSONException and keeps the old value.
        moreAppsLink = new JSONObject(readFile(new File(getFilesDir(), "more_apps.json"))).getString("link");
    }

    public static boolean isOnline(Context context) {
        // With no active network, getActiveNetworkInfo returns null, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public final void requestStoragePermission() {
        // Both permissions go in one request with code 100; the outcome arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds only when exactly two results came back and both equal 0,
        // PackageManager.PERMISSION_GRANTED; an interrupted request returns empty arrays and falls
        // through to the denial branches.
        if (grantResults.length == 2 && grantResults[0] == 0 && grantResults[1] == 0) {
            if (shouldOpenCreations) {
                // Cleared before navigating, so a later grant does not open Creations again.
                shouldOpenCreations = false;
                if (Creations.videopths.size() != 0) {
                    showAdThenNavigate();
                } else {
                    startActivity(new Intent(getApplicationContext(), Creations.class));
                }
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            permissionDialog = new Dialog(this);
            permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            permissionDialog.setContentView(R.layout.permissions_dialog);
            permissionDialog.findViewById(R.id.notnow).setOnClickListener(new StartPageClickListener2(this, 1));
            permissionDialog.findViewById(R.id.continue1).setOnClickListener(new StartPageClickListener2(this, 2));
            permissionDialog.show();
        } else {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permission_allow_dialog);
            dialog.findViewById(R.id.open_settings).setOnClickListener(new DialogActionListener(this, 3, dialog));
            dialog.findViewById(R.id.cancel_settings).setOnClickListener(new DismissListener(dialog, 1));
            dialog.show();
        }
    }

    public final void showAdThenNavigate() {
        // The ad path runs when the flag and the launch count agree: false with count 0, or true
        // with count above 0. Example: flag true and count 3 take the ad path, while flag false
        // and count 2 go straight to Creations.
        if ((!SplashScreen.adsShownFlag && SplashScreen.launchCount == 0) || (SplashScreen.adsShownFlag && SplashScreen.launchCount > 0)) {
            if (SplashScreen.interstitialLoader != null) {
                // With an interstitial loader present, it gets AdCallback kind 3 and this
                // activity, and the method returns without calling openCreations itself.
                SplashScreen.interstitialLoader.b(new AdCallback(this, 3));
                SplashScreen.interstitialLoader.c(this);
                Openads.adShowing = true;
                return;
            }
            // With no loader, a new load starts and Creations opens right away below.
            loadInterstitialAd();
        }
        openCreations();
    }

    public final void loadInterstitialAd() {
        // The request is stored in SplashScreen's static field and replaces any earlier one.
        SplashScreen.interstitialAd = new InterstitialLoadRequest(new ActivityHolder(5));
        InterstitialAd.load(getApplicationContext(), getString(R.string.intertitial_id), SplashScreen.interstitialAd, new AdCallbackHandler(1));
    }

    public final void openCreations() {
        // The application context only names the target package; this activity performs the start,
        // so no new-task flag is needed.
        startActivity(new Intent(getApplicationContext(), Creations.class));
    }

    public final void loadNativeAd() {
        Context context = getApplicationContext();
        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderTask(AdsProvider.instance.service, context, getString(R.string.admob_content_unit_id), new sm()).create(context, false);
        try {
            // On delivery the ad is stored in the static nativeAd, isLoadingAd turns true, and
            // popupButton is shown, enabled and set pulsing with the repeating animation.
            builder.setNativeAdListener(new uj((q5.b_2) ad -> {
                nativeAd = ad;
                isLoadingAd = true;
                popupButton.setVisibility(View.VISIBLE);
                popupButton.setEnabled(true);
                popupButton.startAnimation(adScaleAnimation);
            }, 1));
            new AdLoader(context, builder.build()).loader.loadAd(RequestParcelFactory.create(context, new RequestData(new AdRequestBuilder())));
        } catch (RemoteException e) {
            // The exception is only logged, and popupButton keeps the state the layout gave it.
            AdLog.error("Failed to load ad.", e);
        }
    }

    public final void showUpdateSnackbar() {
        // Indefinite, so the bar stays until its RESTART action is used or it is dismissed.
        Snackbar snackbar = Snackbar.make(rootLayout, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new ItemActionListener2(snackbar, 3, new StartPageClickListener2(this, 3)));
        snackbar.show();
    }

    public final void sendFeedback() {
        // A mailto: data URI limits ACTION_SENDTO to email apps; only the subject is filled in.
        // With no email app, startActivity throws, and the drawer's feedback branch catches that.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // A second press while the flag is still set runs the normal back action.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        // DispatchRunnable kind 1 runs on the main looper 2000 ms after the first press.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 1), 2000);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        StartPage page = this;
        String source = StartPage.moreAppsSource;
        // Set for every drawer item before the branch is chosen.
        Openads.skipAd = true;
        int itemId = item.getItemId();
        if (itemId == R.id.homen) {
            try {
                // Each branch catches its own exceptions, so a failing action only prints a stack
                // trace.
                page.drawerLayout.closeDrawer(GravityCompat.START);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.id.creations) {
            try {
                page.drawerLayout.closeDrawer(GravityCompat.START);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set before the checks so that, if a permission request follows,
            // onRequestPermissionsResult continues to Creations.
            page.shouldOpenCreations = true;
            // Up to API 29, both storage permissions must be granted before creations open.
            // Newer versions skip the check.
            if (Build.VERSION.SDK_INT <= 29) {
                if (ContextCompat.checkSelfPermission(page.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(page.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    // If saved files are already listed, an ad may come first. Otherwise the
                    // Creations activity is started.
                    if (Creations.videopths.size() != 0) {
                        page.showAdThenNavigate();
                    } else {
                        page.startActivity(new Intent(page.getApplicationContext(), Creations.class));
                    }
                } else {
                    // The grant result in onRequestPermissionsResult decides what happens next.
                    page.requestStoragePermission();
                }
            } else if (Creations.videopths.size() != 0) {
                page.showAdThenNavigate();
            } else {
                page.startActivity(new Intent(page.getApplicationContext(), Creations.class));
            }
        } else if (itemId == R.id.rate_nav) {
            try {
                // Bound to the Play Store package, this intent throws if that app is missing.
                // The catch keeps the drawer usable.
                Uri uri = Uri.parse("market://details?id=" + page.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.android.vending");
                intent.setData(uri);
                page.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.id.share_nav) {
            try {
                String title = page.getString(R.string.share_title);
                String prefix = page.getString(R.string.share_text_prefix);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", title);
                // The shared text is the prefix string followed by this package's Play Store page.
                intent.putExtra("android.intent.extra.TEXT",
                        prefix + " https://play.google.com/store/apps/details?id=" + page.getPackageName());
                // The chooser lets the user pick any app that accepts plain text and is titled
                // with the activity's title.
                page.startActivity(Intent.createChooser(intent, page.getTitle()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.id.feedback) {
            try {
                page.sendFeedback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.id.more_nav) {
            try {
                String link = page.moreAppsLink;
                // A known link opens directly. Without one, the link is fetched only when
                // online, and a toast is shown otherwise.
                if (link != null) {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setPackage("com.android.vending");
                    intent.setData(uri);
                    page.startActivity(intent);
                } else if (StartPage.isOnline(page)) {
                    // Kind 1 of PageLoadTask, given the moreAppsSource value read at the start of
                    // this method.
                    new PageLoadTask(page, source, 1).execute(new String[0]);
                } else {
                    Toast.makeText(page, "Please Check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // retry once; a link that fails again is not caught here
                String link = page.moreAppsLink;
                if (link != null) {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setPackage("com.android.vending");
                    intent.setData(uri);
                    page.startActivity(intent);
                    e.printStackTrace();
                } else {
                    try {
                        if (StartPage.isOnline(page)) {
                            new PageLoadTask(page, source, 1).execute(new String[0]);
                        } else {
                            Toast.makeText(page, "Please Check your internet connection.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } else if (itemId == R.id.applink1) {
            try {
                // Each of the three app-link items opens a fixed package's store page in the same
                // way.
                Uri uri = Uri.parse("market://details?id=com.example.apps.first");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.android.vending");
                intent.setData(uri);
                page.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.id.applink2) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.apps.second");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.android.vending");
                intent.setData(uri);
                page.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.id.applink3) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.apps.third");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.android.vending");
                intent.setData(uri);
                page.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.id.exit) {
            try {
                // go to the home screen
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // This activity is not finished, so it stays in its task behind the home screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                page.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returning false means the tapped item is not shown as selected in the NavigationView.
        return false;
    }
}
