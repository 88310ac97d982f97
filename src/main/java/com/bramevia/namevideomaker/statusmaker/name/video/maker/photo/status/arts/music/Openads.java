/*
 * Tracks the app's current foreground activity and tries to show a full-screen ad each time the
 * whole process comes to the foreground. The constructor registers for two feeds. Per-activity
 * callbacks record the activity to show on when one starts or resumes, and clear it when one is
 * destroyed. A process-level observer calls showAd on ON_START when ads are enabled. showAd either
 * hands the held ad to the recorded activity or falls back to loadAd, which builds a new request
 * only while no ad is held.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import app.ui.AdCallback;
import app.ui.OpenadsCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdRequest;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.MyApplication;
import com.google.android.gms.internal.ads.ed;

import holder.ActivityHolder;

public class Openads
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Held ad: loadAd returns early while this is non-null, and showAd shows it only when it is
     * non-null.
     */
    public ed ad = null;
    public Activity activity;

    public OpenadsCallback callback;

    public final MyApplication application;
    /**
     * Static, so it is shared across instances; showAd shows nothing while it is true.
     */
    public static boolean adShowing;
    public static boolean skipAd;

    public Openads(MyApplication application) {
        this.application = application;
        // Both registrations are needed: activity callbacks supply the activity to show on, while
        // the process observer fires once per return to the foreground rather than once per
        // activity.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.activity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {// onMoveToForeground
        // Errors are printed and swallowed so that ad failures do not escape the lifecycle
        // callback.
        try {
            MyApplication myApplication = MyApplication.getInstance();
            if (myApplication != null &&
                    myApplication.adManager.isAdsEnabled()) {
                showAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }    }

    public final void loadAd() {
        // Prevents a second request while an ad is already held.
        if (ad != null) return;
        callback = new OpenadsCallback(this);
        ActivityHolder activityHolder = new ActivityHolder(5);
        AdRequest request = new AdRequest(activityHolder);
        ed.a(application, application.getString(R.string.admob_openad_id), request,callback);
    }

    public final void showAd() {

        try {
            // A held ad with nothing on screen gets shown; in every other case a reload is
            // attempted.
            if (!adShowing && (ad != null)) {
                AdCallback dispatcher = new AdCallback(this, 1);

                // show the loaded ad only in a matching splash-screen state, otherwise reload
                if ((!SplashScreen.adsShownFlag && SplashScreen.launchCount == 0)
                        || (SplashScreen.adsShownFlag && SplashScreen.launchCount > 0)) {
                    ed openadFile = ad;
                    openadFile.b(activity);
                    ad.b.o = dispatcher;
                } else {
                    loadAd();
                }
            } else {
                loadAd();
            }

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

    }

}
