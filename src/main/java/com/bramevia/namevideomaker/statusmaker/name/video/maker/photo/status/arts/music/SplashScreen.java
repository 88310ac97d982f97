/*
 * Runs the launch screen: onCreate goes full screen, records storage paths in static fields,
 * creates the app's working folders, and then either asks for a consent update or goes straight to
 * ads. loadAds runs its body once per activity instance. It sets test devices, picks a post delay
 * from network state, fires one batched native request and five single native requests, each with
 * its own listener, starts an interstitial load and a timer, and then posts a
 * SplashProgressRunnable. When consent is not ready, all ad work is skipped and a different
 * runnable variant is posted. openStartPage passes itemList to StartPage and closes this screen.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import app.ui.AdCallbackHandler;
import app.ui.GeneralCallback;
import app.ui.NativeAdListener;
import app.ui.SplashAdLoadCallback;
import app.ui.SplashProgressRunnable;
import app.ui.SplashTimer;
import app.ui.TaskAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.AdLoader;
import ads.InterstitialLoadRequest;
import ads.RequestConfig;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.MyApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.uj;

import com.google.android.gms.common.internal.Preconditions;

import base.BaseActivity;

import callbacks.NativeAdCallback;

import client.AdLoaderBuilder;
import client.AdLoaderBuilderTask;
import client.AdRequestBuilder;
import client.AdService;
import client.AdSettings;
import client.AdsCore;
import client.AdsProvider;
import client.FallbackAdLoader;
import client.NoOpListener;
import client.RequestData;
import client.RequestParcelFactory;

import consent.ConsentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import util.AdLog;
import util.TaskExecutors;

import interstitial.InterstitialAd;

import nativead.AdHolder;

import prefs.ConsentManager;

import request.ConsentRequestParams;

import support.ActivityHolder;

import tasks.LoadAdTask;

import collector.NativeAdCollector;

public class SplashScreen extends BaseActivity {

    public boolean adsEnabled;
    public ProgressBar progressBar;
    public TextView percentText;
    public int progress = 0;
    /**
     * Created with the no-argument constructor when the activity is built, so it is bound to the
     * main thread's looper.
     */
    public final Handler handler = new Handler();
    /**
     * Raw list that openStartPage passes to StartPage as a serializable extra; its elements must
     * be serializable too, or writing the intent extras fails.
     */
    public final ArrayList itemList = new ArrayList();
    /**
     * Static, so it outlives this activity; loadAds replaces it with a new five-element list each
     * time its body runs.
     */
    public static ArrayList<AdHolder> adHolders;
    /**
     * Set both by loadAds and by loadInterstitial; the later call overwrites the earlier request
     * object.
     */
    public static InterstitialLoadRequest interstitialAd;
    public static m5.a_2 interstitialLoader;
    public static SplashTimer adTimer;

    /**
     * Static and final, so one list is shared by every instance of this screen for the life of the
     * process.
     */
    public static final ArrayList pendingItems = new ArrayList();
    public boolean canNavigate = true;
    /**
     * Flipped by the first loadAds call and never reset, which blocks a second pass through the ad
     * setup in the same instance.
     */
    public final AtomicBoolean adLoadStarted = new AtomicBoolean(false);

    public static int launchCount = 0;
    public static boolean adsShownFlag = false;

    /**
     * Read once when the activity object is constructed; loadAds checks it for null before reading
     * its consent manager.
     */
    public final MyApplication myApplication = MyApplication.getInstance();

    /**
     * The static path fields below stay null until onCreate has run at least once in the process.
     */
    public static String moviefilepath;
    public static String statusFolderPath;
    public static String filesDirPath;
    public static String baseUrl;
    public static File cloudSongsDir;
    public static File defaultSongsDir;

    /**
     * The five holders are added to adHolders in declaration order, so index 0 is firstAdHolder
     * and index 4 is fifthAdHolder.
     */
    public AdHolder firstAdHolder;
    public AdHolder secondAdHolder;
    public AdHolder thirdAdHolder;
    public AdHolder fourthAdHolder;
    public AdHolder fifthAdHolder;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // requestWindowFeature must run before setContentView, or the platform throws; the
            // surrounding catch would swallow that and skip all later setup.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_splash_screen);
            baseUrl = getString(R.string.server_url);
            // Hides both the status bar and the navigation bar; the flags are set on the decor
            // view after the layout is attached.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            // Internal files directory of the app; the three folders below are single-level
            // children of it, so mkdir without parent creation is enough.
            moviefilepath = getFilesDir().getAbsolutePath();
            File dir = new File(moviefilepath + "/thumnails_folder");
            cloudSongsDir = new File(moviefilepath + "/cloud_songs");
            defaultSongsDir = new File(moviefilepath + "/defaultsongs");
            // Each folder is created only when absent; mkdir's return value is ignored, so a
            // failed create passes silently.
            if (!dir.exists()) {
                dir.mkdir();
            }
            if (!cloudSongsDir.exists()) {
                cloudSongsDir.mkdir();
            }
            if (!defaultSongsDir.exists()) {
                defaultSongsDir.mkdir();
            }
            filesDirPath = moviefilepath;
            File moviepath = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            // Ends with a separator so callers can append a file name directly, for example
            // statusFolderPath + "clip.mp4".
            statusFolderPath = moviepath + File.separator + "Name Video Maker status" + File.separator;
            moviepath = new File(statusFolderPath);
            // Uses the public Movies directory; if the folder already exists, mkdir just returns
            // false and nothing changes.
            moviepath.mkdir();
            percentText = (TextView) findViewById(R.id.textpercent);
            progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);

            consentInformation = ConsentManager.getInstance(this);
            Context applicationContext = getApplicationContext();
            // Lazily fills the shared ConsentHelper instance with the application context, so
            // later screens reuse the same object.
            if (ConsentHelper.instance == null) {
                ConsentHelper.instance = new ConsentHelper(applicationContext);
            }
            consentHelper = ConsentHelper.instance;

            // Only one branch runs: either a consent update is requested with two callbacks built
            // from consentCallback, or ads are loaded right away.
            if (!consentInformation.isReady()) {
                // Ask for a consent info update before loading ads
                GeneralCallback consentCallback = new GeneralCallback(this, 3);
                ConsentRequestParams params = new ConsentRequestParams();
                consentHelper.consentInformation.b(this, params,
                        new TaskAdapter(this, 1, consentCallback),
                        new GeneralCallback(consentCallback, 5));

            } else {
                System.out.println("enterto consent 2");
                loadAds();

            }
            // Runs after either branch above; if this check passes, the consent flag is saved and
            // loadAds is called again, which the once-only guard turns into a no-op when the else
            // branch already ran.
            if (consentHelper.consentInformation.a()) {

                System.out.println("enterto consent 3");

                // apply writes the preference asynchronously, so loadAds below does not wait for
                // the disk write.
                SharedPreferences.Editor editor = consentInformation.preferences.edit();
                editor.putBoolean("consentGiven", true);
                editor.apply();
                loadAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stays 0 until loadAds sets it; it is only used as the delay for the progress runnable posted
     * from loadAds.
     */
    public int splashDelayMs;
    public ConsentHelper consentHelper;
    public ConsentManager consentInformation;

    /**
     * Callable from onCreate and from consent callbacks; getAndSet returns the old value, so only
     * the first caller in this instance gets past the guard.
     */
    public final void loadAds() {
        if (adLoadStarted.getAndSet(true)) {
            return;
        }
        MyApplication application = this.myApplication;
        // Reads the application's own consent manager, which is fetched separately from the
        // consentInformation field set in onCreate.
        if (application != null && application.consentManager.isReady()) {

            System.out.println("consent1   " + this.myApplication.consentManager.isReady());

            // The test device list holds the fixed id plus one read from resources; it is stored
            // under the core's lock so a concurrent reader never sees a half-set configuration.
            List<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            testDeviceIds.add(getString(R.string.test_device));
            List<String> testDeviceList = new ArrayList<>();
            testDeviceList.clear();
            testDeviceList.addAll(testDeviceIds);
            RequestConfig configuration =
                    new RequestConfig(testDeviceList);
            AdsCore adsCore = AdsCore.getInstance();
            synchronized (adsCore.lock) {
                adsCore.requestConfiguration = configuration;
            }
            MobileAds.a(this);
            // getActiveNetworkInfo can return null with no network, which leads to the shorter
            // delay.
            NetworkInfo networkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                // Worked case: when connected, the progress runnable is posted 44 ms after this
                // call; offline, it runs after 20 ms.
                splashDelayMs = 44;

            } else {
                splashDelayMs = 20;
            }

            Openads.adShowing = true;
            Context applicationContext = getApplicationContext();
            String adUnitId = getString(R.string.admob_content_unit_id);
            Preconditions.checkNotNull(applicationContext, "context cannot be null");
            AdService service = AdsProvider.instance.service;
            // First loader: its results go to a NativeAdCollector, and it is the only one fired
            // through the batched loadAds call with 5 as its second argument.
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderTask(service, applicationContext, adUnitId, new sm()).create(applicationContext, false);
            NativeAdCollector nativeAdCollector = new NativeAdCollector();
            try {
                builder.setNativeAdListener(new uj(nativeAdCollector, 1));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }

            AdLoader adLoader;
            try {
                // If building fails, a fallback loader with a no-op listener is used, so the load
                // call below still has an object to call instead of null.
                adLoader = new AdLoader(applicationContext, builder.build());
            } catch (RemoteException e) {
                AdLog.error("Failed to build AdLoader.", e);
                adLoader = new AdLoader(applicationContext, new FallbackAdLoader(new NoOpListener()));
            }
            AdRequestBuilder adbuilder = new AdRequestBuilder();
            adbuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            RequestData adRequest = new RequestData(adbuilder);
            try {
                adLoader.loader.loadAds(RequestParcelFactory.create(adLoader.context, adRequest), 5);
            } catch (RemoteException e) {
                AdLog.error("Failed to load ads.", e);
            }


            // Holders are created fresh before the five single-ad loaders start; each loader gets
            // its own listener and integer tag: 0, 2, 3, 3 and 1.
            adHolders = new ArrayList<>();
            firstAdHolder = new AdHolder();
            secondAdHolder = new AdHolder();
            thirdAdHolder = new AdHolder();
            fourthAdHolder = new AdHolder();
            fifthAdHolder = new AdHolder();

            adHolders.add(firstAdHolder);
            adHolders.add(secondAdHolder);
            adHolders.add(thirdAdHolder);
            adHolders.add(fourthAdHolder);
            adHolders.add(fifthAdHolder);

            // Each of the five loader blocks has its own try/catch, so an exception in one block
            // does not stop the later blocks from running.
            try {
                Context context2 = getApplicationContext();
                String adUnitId2 = getString(R.string.admob_content_unit_id);
                Preconditions.checkNotNull(context2, "context cannot be null");
                AdService service2 = AdsProvider.instance.service;
                AdLoaderBuilder builder2 = (AdLoaderBuilder) new AdLoaderBuilderTask(service2, context2, adUnitId2, new sm()).create(context2, false);
                NativeAdListener listener2 = new NativeAdListener(this, 0);
                try {
                    builder2.setNativeAdListener(new uj(listener2, 1));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }

                AdLoader adLoader2;
                try {
                    adLoader2 = new AdLoader(context2, builder2.build());
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    adLoader2 = new AdLoader(context2, new FallbackAdLoader(new NoOpListener()));
                }
                AdRequestBuilder adbuilder2 = new AdRequestBuilder();
                adbuilder2.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                RequestData adRequest2 = new RequestData(adbuilder2);
                Context loaderContext2 = adLoader2.context;
                fg.a(loaderContext2);
                // Load on a background executor when the flag is enabled
                if ((Boolean) gh.c.t() && (Boolean) AdSettings.instance.flags.get(fg.ia)) {
                    TaskExecutors.background.execute(new LoadAdTask(adLoader2, 15, adRequest2));
                } else {
                    try {
                        adLoader2.loader.loadAd(RequestParcelFactory.create(loaderContext2, adRequest2));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                Context context3 = getApplicationContext();
                String adUnitId3 = getString(R.string.admob_content_unit_id);
                Preconditions.checkNotNull(context3, "context cannot be null");
                AdService service3 = AdsProvider.instance.service;
                AdLoaderBuilder builder3 = (AdLoaderBuilder) new AdLoaderBuilderTask(service3, context3, adUnitId3, new sm()).create(context3, false);
                NativeAdCallback listener3 = new NativeAdCallback(this, 2);
                try {
                    builder3.setNativeAdListener(new uj(listener3, 1));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }

                AdLoader adLoader3;
                try {
                    adLoader3 = new AdLoader(context3, builder3.build());
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    adLoader3 = new AdLoader(context3, new FallbackAdLoader(new NoOpListener()));
                }
                AdRequestBuilder adbuilder3 = new AdRequestBuilder();
                adbuilder3.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                RequestData adRequest3 = new RequestData(adbuilder3);
                Context loaderContext3 = adLoader3.context;
                fg.a(loaderContext3);
                // Same dispatch rule as the second block: a background LoadAdTask when both checks
                // pass, a direct loadAd otherwise.
                if ((Boolean) gh.c.t() && (Boolean) AdSettings.instance.flags.get(fg.ia)) {
                    TaskExecutors.background.execute(new LoadAdTask(adLoader3, 15, adRequest3));
                } else {
                    try {
                        adLoader3.loader.loadAd(RequestParcelFactory.create(loaderContext3, adRequest3));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                Context context4 = getApplicationContext();
                String adUnitId4 = getString(R.string.admob_content_unit_id);
                Preconditions.checkNotNull(context4, "context cannot be null");
                AdService service4 = AdsProvider.instance.service;
                AdLoaderBuilder builder4 = (AdLoaderBuilder) new AdLoaderBuilderTask(service4, context4, adUnitId4, new sm()).create(context4, false);
                // A ConsentManager instance built with this activity and tag 3 acts as the native
                // ad listener for this loader.
                ConsentManager listener4 = new ConsentManager(this, 3);
                try {
                    builder4.setNativeAdListener(new uj(listener4, 1));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }

                AdLoader adLoader4;
                try {
                    adLoader4 = new AdLoader(context4, builder4.build());
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    adLoader4 = new AdLoader(context4, new FallbackAdLoader(new NoOpListener()));
                }
                AdRequestBuilder adbuilder4 = new AdRequestBuilder();
                adbuilder4.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                RequestData adRequest4 = new RequestData(adbuilder4);
                Context loaderContext4 = adLoader4.context;
                fg.a(loaderContext4);
                if ((Boolean) gh.c.t() && (Boolean) AdSettings.instance.flags.get(fg.ia)) {
                    TaskExecutors.background.execute(new LoadAdTask(adLoader4, 15, adRequest4));
                } else {
                    try {
                        adLoader4.loader.loadAd(RequestParcelFactory.create(loaderContext4, adRequest4));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                Context context5 = getApplicationContext();
                String adUnitId5 = getString(R.string.admob_content_unit_id);
                Preconditions.checkNotNull(context5, "context cannot be null");
                AdService service5 = AdsProvider.instance.service;
                AdLoaderBuilder builder5 = (AdLoaderBuilder) new AdLoaderBuilderTask(service5, context5, adUnitId5, new sm()).create(context5, false);
                // A ConsentHelper instance built with this activity and tag 3 acts as the native
                // ad listener here; it is separate from the shared ConsentHelper.instance.
                ConsentHelper listener5 = new ConsentHelper(this, 3);
                try {
                    builder5.setNativeAdListener(new uj(listener5, 1));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }

                AdLoader adLoader5;
                try {
                    adLoader5 = new AdLoader(context5, builder5.build());
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    adLoader5 = new AdLoader(context5, new FallbackAdLoader(new NoOpListener()));
                }
                AdRequestBuilder adbuilder5 = new AdRequestBuilder();
                adbuilder5.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                RequestData adRequest5 = new RequestData(adbuilder5);
                Context loaderContext5 = adLoader5.context;
                fg.a(loaderContext5);
                if ((Boolean) gh.c.t() && (Boolean) AdSettings.instance.flags.get(fg.ia)) {
                    TaskExecutors.background.execute(new LoadAdTask(adLoader5, 15, adRequest5));
                } else {
                    try {
                        adLoader5.loader.loadAd(RequestParcelFactory.create(loaderContext5, adRequest5));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                Context context6 = getApplicationContext();
                String adUnitId6 = getString(R.string.admob_content_unit_id);
                Preconditions.checkNotNull(context6, "context cannot be null");
                AdService service6 = AdsProvider.instance.service;
                AdLoaderBuilder builder6 = (AdLoaderBuilder) new AdLoaderBuilderTask(service6, context6, adUnitId6, new sm()).create(context6, false);
                // Last single-ad loader; it uses the same listener class as the second block, with
                // tag 1 instead of 0.
                NativeAdListener listener6 = new NativeAdListener(this, 1);
                try {
                    builder6.setNativeAdListener(new uj(listener6, 1));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }

                AdLoader adLoader6;
                try {
                    adLoader6 = new AdLoader(context6, builder6.build());
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    adLoader6 = new AdLoader(context6, new FallbackAdLoader(new NoOpListener()));
                }
                AdRequestBuilder adbuilder6 = new AdRequestBuilder();
                adbuilder6.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                RequestData adRequest6 = new RequestData(adbuilder6);
                Context loaderContext6 = adLoader6.context;
                fg.a(loaderContext6);
                if ((Boolean) gh.c.t() && (Boolean) AdSettings.instance.flags.get(fg.ia)) {
                    TaskExecutors.background.execute(new LoadAdTask(adLoader6, 15, adRequest6));
                } else {
                    try {
                        adLoader6.loader.loadAd(RequestParcelFactory.create(loaderContext6, adRequest6));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }


            ActivityHolder requestConfiguration = new ActivityHolder(5);
            // The request object is kept in a static field, and the load callback holds this
            // activity, so results arrive while the splash is still shown.
            interstitialAd = new InterstitialLoadRequest(requestConfiguration);

            InterstitialAd.load(this, getString(R.string.intertitial_id), interstitialAd, new SplashAdLoadCallback(this));


            // Built with 40000 and 50 and kept static, so it outlives this instance; nothing in
            // this method starts it.
            adTimer = new SplashTimer(
                    40000L, 50L);



            // Posting on a new Handler created on the main thread delays the progress work until
            // after the ad requests above have been issued.
            new Handler().postDelayed(new SplashProgressRunnable(this, 0), splashDelayMs);



        } else {

            // Consent-not-ready path: no ads are requested and the variant-1 runnable follows
            // after 60 ms; since the guard is already set, later loadAds calls in this instance
            // will not retry.
            new Handler().postDelayed(new SplashProgressRunnable(this, 1), 60L);
        }
    }

    /**
     * Unlike the load in loadAds, this one uses the application context and a callback that does
     * not hold this activity, so it can run after the splash closes.
     */
    public final void loadInterstitial() {
        ActivityHolder requestConfiguration = new ActivityHolder(5);
        interstitialAd = new InterstitialLoadRequest(requestConfiguration);
        InterstitialAd.load(getApplicationContext(), getString(R.string.intertitial_id), interstitialAd, new AdCallbackHandler(1));
    }

    public final void openStartPage() {
        // Cleared before navigating, so code that reads it sees that the splash has already handed
        // off.
        canNavigate = false;
        Intent in = new Intent(SplashScreen.this, StartPage.class);
        Bundle args = new Bundle();
        // The list is wrapped in a Bundle under "ARRAYLIST", and that Bundle goes into the intent
        // under "BUNDLE", so StartPage must unwrap both keys.
        args.putSerializable("ARRAYLIST", itemList);
        in.putExtra("BUNDLE", args);
        startActivity(in);
        // finish removes the splash from the back stack, so pressing Back on StartPage does not
        // return here.
        finish();
    }
}
