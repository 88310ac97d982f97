/*
 * Drives the splash screen's 0 to 100 percent counter with a background ticker and main-thread UI
 * updates. Kinds 0 and 1 start a thread that runs kind 2 or kind 3. Those loops raise
 * splash.progress one step at a time and post a kind 5 or kind 4 runnable to splash.handler after
 * each step. Kinds 4 and 5 show the value on the progress bar and label and, at 100, open the
 * start page.
 */
package app.ui;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

public final class SplashProgressRunnable implements Runnable {
    public final int kind;
    public final SplashScreen splash;

    public SplashProgressRunnable(SplashScreen splash, int kind) {
        this.kind = kind;
        this.splash = splash;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SplashScreen splashScreen = this.splash;
                splashScreen.getClass();
                Thread thread = new Thread(new SplashProgressRunnable(splashScreen, 2));
                thread.start();
                return;
            }
            case 1: {
                SplashScreen splashScreen = this.splash;
                splashScreen.getClass();
                Thread thread = new Thread(new SplashProgressRunnable(splashScreen, 3));
                thread.start();
                return;
            }
            case 2:
                while (splash.progress < 100) {
                    splash.progress++;
                    splash.handler.post(new SplashProgressRunnable(splash, 5));
                    try {
                        Thread.sleep(splash.splashDelayMs);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
                return;
            case 3:
                // Each of the 100 steps sleeps 60 ms, so the bar goes from 0 to 100 in about 6
                // seconds, while kind 2 sleeps splashDelayMs per step instead.
                while (splash.progress < 100) {
                    splash.progress++;
                    splash.handler.post(new SplashProgressRunnable(splash, 4));
                    try {
                        Thread.sleep(60L);
                    } catch (InterruptedException exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            case 4:
                splash.progressBar.setProgress(splash.progress);
                splash.percentText.setText(splash.progress + "%");
                if (splash.progress == 100) {
                    splash.openStartPage();
                }
                return;
            default:
                // Unlike kind 4, this path leaves the splash at 100 only when canNavigate is set
                // and adsEnabled is false.
                splash.progressBar.setProgress(splash.progress);
                splash.percentText.setText(splash.progress + "%");
                if (splash.progress == 100 && splash.canNavigate && !splash.adsEnabled) {
                    splash.openStartPage();
                }
        }
    }
}
