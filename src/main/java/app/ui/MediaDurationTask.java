/*
 * Runnable with two modes acting on a MainActivity. Mode 0 sizes exportLayout from its measured
 * height, so it only gives a real size once that view has been laid out. Any other mode reads the
 * duration of the file named by the selected animation's title, stores it in
 * MainActivity.lastTimestamp and then posts a ConstantReader(0) to the UI thread.
 */
package app.ui;

import android.media.MediaMetadataRetriever;
import android.widget.RelativeLayout;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import java.io.IOException;

public final class MediaDurationTask implements Runnable {

    public final MainActivity activity;
    public final int mode;

    public MediaDurationTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0:

                activity.fontIndex = activity.exportLayout.getMeasuredHeight();

                // textureIndex, used below as the width, is 70% of the measured height; height
                // 1000 gives width 700, which stands if screenWidth is 720.
                double height = activity.fontIndex * 0.7;
                activity.textureIndex = (int) height;

                // When that width reaches the screen width, width becomes 95% of it and height is
                // width times 5/3: screenWidth 600 and height 1000 give 700 >= 600, so width 570
                // and height (int)(570 * 1.6667) = 950.
                if (activity.textureIndex >= activity.screenWidth) {

                    activity.textureIndex = activity.screenWidth * 95 / 100;
                    activity.fontIndex = (int) (activity.textureIndex * 1.6666666666666667);
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.exportLayout.getLayoutParams();
                params.width = activity.textureIndex;
                params.height = activity.fontIndex;
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                activity.exportLayout.setLayoutParams(params);

                activity.stickerLayout.setBackgroundResource(R.drawable.tansparant_img);
                break;

            default:

                // The title field is used directly as the media path given to setDataSource.
                String path = activity.selectedAnimation.title;

                long duration = 0;
                MediaMetadataRetriever retriever = null;

                try {
                    retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // Duration stays 0 when the key is absent or any step throws, including a
                    // non-numeric value reaching parseLong.
                    if (time != null) {
                        duration = Long.parseLong(time);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (retriever != null) {
                            retriever.release();
                        }
                    } catch (IOException exception) {
                        // release failures are ignored
                    }
                }

                // Set after the retriever is released, so a failed read stores 0 rather than
                // keeping an earlier value.
                MainActivity.lastTimestamp = duration;
                activity.runOnUiThread(new ConstantReader(0));
                break;
        }
    }
}
