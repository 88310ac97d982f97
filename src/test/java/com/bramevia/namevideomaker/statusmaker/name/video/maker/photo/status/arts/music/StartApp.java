/*
 * Runs each screen in turn under Robolectric instead of testing anything. Every screen gets up to
 * 300 rounds of 50 ms looper time plus 50 ms of sleep to start another activity. The loop ends
 * after the fifth screen or when a screen starts nothing. A screenshot is taken at round 20 by
 * measuring, laying out and drawing the window's decor view at the display size.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test): starts the stand-in file server, launches the manifest's launcher
 * activity, lets each screen run until it opens the next one, prints every screen that opens and
 * saves a screenshot of it to target/screens/.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int PORT = 8080;

    @Test
    public void start() throws Exception {
        StubServer.start(PORT);
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // get(0) takes the first launcher match and throws if the manifest declares no
            // launcher activity.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
            // setClassName changes the same intent, so the first activity still receives the
            // launcher action and category.
            Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
            File screens = new File("target/screens");
            screens.mkdirs();
            for (int n = 1; next != null && n <= 5; n++) {
                // The started intent's component names the class to build. asSubclass throws at
                // once if that class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("screen " + n + ": " + type.getSimpleName());
                // Cleared so the inner loop waits for a start by this activity, not by the
                // previous one.
                next = null;
                for (int i = 0; i < 300 && next == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(50);
                    // Round 20 comes after about one second of looper time, giving posted layout
                    // and loading work a chance to run before the capture.
                    if (i == 20) save(activity, new File(screens, n + "-" + type.getSimpleName() + ".png"));
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
        } finally {
            StubServer.stop();
        }
    }

    /**
     * Measuring and laying out the decor view at exactly the display size gives every view its
     * bounds before it is drawn into an ARGB bitmap of the same size, which is then written as a
     * lossless PNG.
     */
    private static void save(Activity activity, File file) throws Exception {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }
}
