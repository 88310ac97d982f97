package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static wrappers, each around a single platform call; NotificationChannel and the clip-out calls
 * need API 26 or later.
 */
public abstract class NotificationHelper {
    public static void configureLightColor(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.RED);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void setDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("This is Channel 1");
    }

    /**
     * The id is fixed, so every call describes the same channel.
     */
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("channel1", "Channel 1", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Returns null when no channel with this id has been created.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Uses the same id that getAvailabilityChannel looks up.
     */
    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);

    }

    public static NotificationChannel createChannel(String channelId, CharSequence channelName) {
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MAX);
    }

    /**
     * With a null receiver nothing stays registered; this only returns the current sticky intent
     * matching the filter, or null.
     */
    public static Intent registerNotExportedReceiver(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void doNothing() {
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void registerExportedReceiver(Context context, com.bumptech.glide.manager.t_2 receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
