/*
 * Runnable that, in mode 0, reads MainActivity.canvasSize into a local; any other mode does
 * nothing. MediaDurationTask posts it to the UI thread.
 */
package app.ui;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

public final class ConstantReader implements Runnable {

    public final int mode;

    public ConstantReader(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0:

                final int i = MainActivity.canvasSize;
                break;
        }
    }
}
