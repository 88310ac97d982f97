/*
 * Checks that a push messaging event intent delivered to MyFirebaseMessagingService posts exactly
 * one notification. Its channel id and title must equal the app name, and that channel must have
 * been created with maximum importance.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Test
    public void pushMessagePostsOneNotificationOnTheAppChannel() {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("body", "New themes");
        // create() then startCommand with flags 0 and start id 1 delivers the intent the way the
        // system starts a service.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        String appName = app.getString(R.string.app_name);
        assertEquals(appName, notification.getChannelId());
        assertEquals(appName, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(NotificationManager.IMPORTANCE_MAX, manager.getNotificationChannel(appName).getImportance());
    }
}
