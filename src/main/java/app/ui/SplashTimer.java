/*
 * Drives SplashScreen.adsShownFlag, which is false while the countdown runs and true once it
 * finishes; SplashAdLoadCallback reads it to decide whether an ad may show.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

public final class SplashTimer extends CountDownTimer {
    public SplashTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        SplashScreen.adsShownFlag = false;
    }

    @Override
    public final void onFinish() {
        SplashScreen.adsShownFlag = true;
    }
}
