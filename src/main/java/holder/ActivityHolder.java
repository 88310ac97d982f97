package holder;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.google.android.gms.internal.ads.ll;

import app.ui.DialogRunnable;
import app.ui.DispatchRunnable;
import l3.CommandSession;

/**
 * With an activity, the complete callback of the export: success and cancel go to DialogRunnable,
 * any other end to DispatchRunnable 0. With only a mode (5) it is the ad request builder.
 */
public final class ActivityHolder implements FFmpegSessionCompleteCallback {
    public final Object activity;
    public final int mode;

    public ActivityHolder(int mode) {
        this(null, mode);
    }

    public ActivityHolder(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void apply(CommandSession session) {
        MainActivity mainActivity = (MainActivity) activity;
        ll returnCode = session.returnCode;
        if (returnCode != null && returnCode.code == 0) {
            mainActivity.runOnUiThread(new DialogRunnable(this, 0));
        } else if (returnCode != null && returnCode.code == 255) {
            mainActivity.runOnUiThread(new DialogRunnable(this, 1));
        } else {
            mainActivity.runOnUiThread(new DispatchRunnable(this, 0, session));
        }
    }
}
