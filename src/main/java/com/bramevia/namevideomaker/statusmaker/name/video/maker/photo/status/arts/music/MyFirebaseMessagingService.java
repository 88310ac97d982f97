/*
 * Turns each incoming push message into a notification with a fixed title taken from the channel
 * name. On Android O and later it first registers a notification channel with lights and a
 * vibration pattern. It then posts under id 1, so a newer message replaces the one already
 * showing.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import app.ui.NotificationHelper;

import android.app.NotificationChannel;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

import messaging.PushMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public final String channelName;

    public MyFirebaseMessagingService() {
        channelName = "Name Video Maker - Status Maker";
    }

    @Override
    public final void c(PushMessage message) {

        // If reading the payload throws, the exception is printed and no notification is posted.
        try {
            message.getPayload().toString();
            showNotification(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * The parameter supplies only the resources used to decode the icon; the builder and the
     * notification manager use this service.
     */
    public final void showNotification(MyFirebaseMessagingService notificationViewDestroyDemoActivity) {
        final String mChannelId = this.channelName;
        // The channel id and the visible title are the same string.
        String title = mChannelId;

        try {
            Bitmap smallIcon = BitmapFactory.decodeResource(notificationViewDestroyDemoActivity.getResources(), R.drawable.notiicon);
            if (smallIcon != null) {
                IconCompat.createWithBitmap(smallIcon);
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                BitmapFactory.decodeResource(notificationViewDestroyDemoActivity.getResources(), R.drawable.notiicon);
            } else {
                // Channels exist only from API 26 (O); creating a channel with an existing id does
                // not add a second one, so this can run on every message.
                NotificationChannel channel1 = NotificationHelper.createChannel(mChannelId, title);
                channel1.setDescription(title);
                NotificationHelper.enableLights(channel1);
                NotificationHelper.configureLightColor(channel1);
                // The pattern alternates off and on durations in milliseconds: start at once,
                // vibrate 1 s, pause 0.5 s, vibrate 1 s.
                channel1.setVibrationPattern(new long[]{0, 1000L, 500L, 1000L});
                NotificationHelper.enableVibration(channel1);
                NotificationManagerCompat.from(this).createNotificationChannel(channel1);
            }
            // The fixed id 1 makes each new message replace the previous notification; the large
            // icon is the decoded bitmap and may be null if decoding failed.
            NotificationManagerCompat.from(this).notify(1, new NotificationCompat.Builder(this, mChannelId)
                    .setSmallIcon(R.drawable.notiicon).setLargeIcon(smallIcon).setContentTitle(title).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
