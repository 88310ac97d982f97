package callbacks;

import com.arthenica.ffmpegkit.StatisticsCallback;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

import app.ui.DispatchRunnable;
import l3.ProgressInfo;

/**
 * The statistics callback of the export: each report goes to DispatchRunnable 1 on the UI thread.
 */
public final class FfmpegCallback implements StatisticsCallback {
    public final Object activity;

    public FfmpegCallback(Object activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void apply(ProgressInfo statistics) {
        ((MainActivity) activity).runOnUiThread(new DispatchRunnable(this, 1, statistics));
    }
}
