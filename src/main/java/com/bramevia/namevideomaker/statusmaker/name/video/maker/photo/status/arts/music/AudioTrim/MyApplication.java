/*
 * Application subclass that, at process start, stores itself as the shared instance, obtains the
 * AdManager for this context, registers the default notification channel on Android 8.0 and later,
 * and constructs an Openads with itself.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim;

import app.ui.NotificationHelper;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Openads;

import ads.AdManager;

import core.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends BaseApplication{
    private static List<String> matchedTitles = new ArrayList<>();

    public static MyApplication instance;

    /**
     * Returns the instance that onCreate stored, so callers reached after startup get the running
     * application.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }


    private ArrayList<String> queue = new ArrayList<String>();
    public AdManager adManager;
    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        adManager = AdManager.getInstance(this);

        // Notification channels exist only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationHelper.createDefaultChannel();
            NotificationHelper.setDescription(notificationChannel);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Openads openads = new Openads(this);
    }

}
