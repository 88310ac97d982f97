/*
 * Robolectric tests for SplashScreen. They check that it creates its folders, counts to 100 and
 * opens StartPage, and how the stored consent flag drives ad loading. Each test resets
 * ConsentHelper's static instance so consent state cannot carry over, and reads the consent
 * preferences the app writes. waitForStartPage advances the main looper until the splash finishes,
 * then returns the activity it started.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import consent.ConsentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private SharedPreferences consent;

    @Before
    public void setUp() {
        // Cleared so each test creates a new helper instead of reusing the previous test's state.
        ConsentHelper.instance = null;
        consent = RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /**
     * Up to 300 rounds of 50 ms looper time plus 50 ms of sleep, about 15 seconds. It returns null
     * if nothing was started, and the caller's getComponent then fails.
     */
    private static Intent waitForStartPage(SplashScreen splash) throws InterruptedException {
        for (int i = 0; i < 300 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashMakesFoldersCountsTo100AndOpensStartPage() throws Exception {
        // Consent is stored as already given before the splash is built.
        consent.edit().putBoolean("consentGiven", true).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        File files = splash.getFilesDir();
        assertTrue(new File(files, "thumnails_folder").isDirectory());
        assertTrue(new File(files, "cloud_songs").isDirectory());
        assertTrue(new File(files, "defaultsongs").isDirectory());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Name Video Maker status").isDirectory());

        Intent next = waitForStartPage(splash);
        assertEquals("100%", splash.percentText.getText().toString());
        assertEquals(100, splash.progressBar.getProgress());
        assertEquals(StartPage.class.getName(), next.getComponent().getClassName());
        // StartPage must receive a serializable list under ARRAYLIST inside the BUNDLE extra.
        assertNotNull(next.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST"));
    }

    @Test
    public void consentNotReadyIsUpdatedThenAdsLoadOnceOnly() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // No consent is stored here, so idling runs the consent update and the ad loading that
        // follows it.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(consent.getBoolean("consentGiven", false));
        assertTrue(splash.adLoadStarted.get());
        ArrayList holders = SplashScreen.adHolders;
        assertEquals(5, holders.size());
        // A second loadAds call must not replace the static holder list, so ads load only once.
        splash.loadAds();
        assertSame(holders, SplashScreen.adHolders);
    }

    @Test
    public void consentUpdateFailureStillReachesStartPage() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network the consent update fails. The splash must still reach StartPage, and
        // consent stays unset.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        Intent next = waitForStartPage(splash);
        assertEquals(StartPage.class.getName(), next.getComponent().getClassName());
        assertFalse(consent.getBoolean("consentGiven", false));
    }
}
