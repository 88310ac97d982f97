// unreached library cases of app/ui/NotificationHelper
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
    /**
     * Returns whatever channel the manager holds under the fixed availability id, which is null
     * when no channel with that id has been created.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Uses the same id as the lookup above, so once this channel is registered with the manager,
     * that lookup finds it; importance is fixed at high.
     */
    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);

    }

    /**
     * With a null receiver nothing is registered; the call only returns the current sticky Intent
     * matching the filter, or null if there is none.
     */
    public static Intent registerNotExportedReceiver(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void doNothing() {
    }


    /**
     * Unlike the method above, this registers a real receiver and marks it exported, so broadcasts
     * from other apps can reach it.
     */
    public static void registerExportedReceiver(Context context, com.bumptech.glide.manager.t_2 receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * The mode is written into the given configuration as passed, with no range check.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * Removes the path's area from the canvas's current clip, so later drawing skips that region.
     */
    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
