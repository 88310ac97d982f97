/*
 * Loads the activity's audio file through AudioLoader on a worker thread, storing the result in
 * activity.soundFile and passing the given listener to report progress. Every outcome dismisses
 * the progress dialog and then hands the follow-up to activity.mHandler. A null result posts a
 * TaskDispatcher with an error message and code 13. A thrown exception posts one with the
 * exception and code 14. Success posts a DispatchRunnable with code 11, or finishes the activity
 * when loadingKeepGoing is false.
 */
package app.ringtone;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import app.drawer.DispatchRunnable;
import app.task.TaskDispatcher;
import progress.ProgressListener;
import soundfile.AudioLoader;

public final class AudioLoadThread extends Thread {
    public final RingEditActivity activity;
    public final ProgressListener progressListener;

    public AudioLoadThread(
            final RingEditActivity activity,
            final ProgressListener progressListener) {
        super();
        this.activity = activity;
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        try { // Load the sound file in a background thread.
            activity.soundFile = AudioLoader.load(
                    activity.audioFile.getAbsolutePath(), this.progressListener
            );
            // A null result counts as a failure, and the message depends only on the file name.
            // For example, "song" or "song." splits into one part and gets no_extension_error,
            // while "track.xyz" splits into two and gets bad_extension_error.
            if (activity.soundFile == null) {
                activity.progressDialog.dismiss();
                final String errorMessage;
                final String[] components = activity.audioFile.getName()
                        .toLowerCase().split("\\.");
                if (components.length < 2) {
                    errorMessage = activity
                            .getResources().getString(R.string.no_extension_error);
                } else {
                    errorMessage = activity.getResources()
                            .getString(
                                    R.string.bad_extension_error
                            );
                }
                activity.mHandler.post(
                        new TaskDispatcher(this, errorMessage, 13, false)
                );
                return;
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            // The handler's step also shows the exception in infoText, on the UI thread.
            activity.mHandler.post(
                    new TaskDispatcher(this, e, 14, false)
            );
            return;
        }

        activity.progressDialog.dismiss();
        // loadingKeepGoing is read only after loading ends, so clearing it during the load
        // finishes the activity instead of continuing to step 11.
        if (activity.loadingKeepGoing) {
            activity.mHandler.post(
                new DispatchRunnable(this, 11)
            );
        } else {
            activity.finish();
        }
    }
}
