/*
 * Performs one small UI step on the ring editor, chosen by code. 0 recomputes positions through
 * onHandlerPosChange, and 1 and 2 mark the start or end marker visible at full alpha 255. Any
 * other code refreshes the time texts and schedules the activity's onPosChangeRunnable again 100
 * ms later.
 */
package app.ringtone;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

public final class RingEditRunnable implements Runnable {
    public final int code;
    public final RingEditActivity activity;

    public RingEditRunnable(
            final RingEditActivity activity,
            final int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.code == 0) {
            activity.onHandlerPosChange();
        } else if (this.code == 1) {
            activity.startMarkerVisible = true;
            activity.startMarker.setAlpha(255);
        } else if (this.code == 2) {
            activity.endMarkerVisible = true;
            activity.endMarker.setAlpha(255);
        } else {
            // Rewrites a text only when its position changed since it was last shown and the field
            // lacks focus, so typing is not overwritten. The cached value changes only when the
            // text is actually set.
            if (activity.currentLeftTextDisplay != activity.startPos
                    && !activity.mStartText.hasFocus()) {
                activity.mStartText.setText(activity.formatTime(activity.startPos));
                activity.currentLeftTextDisplay = activity.startPos;
            }
            if (activity.currentRightTextDisplay != activity.endPos
                    && !activity.mEndText.hasFocus()) {
                activity.mEndText.setText(activity.formatTime(activity.endPos));
                activity.currentRightTextDisplay = activity.endPos;
            }
            // Update time display at 10 frames/sec.
            activity.mHandler.postDelayed(activity.onPosChangeRunnable, 100);
        }
    }
}
