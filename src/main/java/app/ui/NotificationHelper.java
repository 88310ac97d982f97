/*
 * Each method either builds a NotificationChannel with fixed or given names or sets one fixed
 * option on one. None of them registers the channel with NotificationManager, so a caller must do
 * that after applying the settings it wants.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * Static wrappers, each around a single platform call; NotificationChannel needs API 26 or later.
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
     * Fixed id and name at high importance, unlike createChannel, which takes the caller's id and
     * name at maximum importance.
     */
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("channel1", "Channel 1", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createChannel(String channelId, CharSequence channelName) {
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MAX);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }
}
