package app.dispatch;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

import app.ringtone.SaveRingtoneThread;

/**
 * Runnable whose work is selected by {@link #kind}; the three object slots hold the
 * values each kind needs.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch taken by run(). Kinds 0 to 19 each have their own case, and any other
     * value falls to the default branch, so a new kind needs its own case.
     */
    public final int kind;

    /**
     * The slots are untyped and each branch casts them to the types it expects. A slot filled with
     * the wrong type for its kind fails with ClassCastException only when run() executes.
     */
    public Object payload;
    public Object target;
    public Object extra;

    /**
     * The trailing boolean only tells this overload apart from the four-argument one and is never
     * read. The first three arguments come in a different order here: extra, target, payload.
     */
    public TaskRunnable(final Object extra, final Object target, final Object payload, final int kind, final boolean swapped) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Kind 2. Exceptions thrown by handleError are printed and swallowed.
            case 2: {
                try {
                    RingEditActivity.handleError(((SaveRingtoneThread) this.extra).activity, (CharSequence)this.target, (Exception)this.payload);
                }
                catch (final Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
