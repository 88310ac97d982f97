package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.arthenica.ffmpegkit.FFmpegKitConfig;

import ffmpeg.CommandSession;

import java.io.File;

public final class AudioMergeTask extends AsyncTask<Void, Void, Void> {
    public final MainActivity activity;
    public final String videoPath;
    public String outputPath;
    public String audioPath;
    public CommandSession session;

    public AudioMergeTask(MainActivity mainActivity, String videoPath) {
        this.activity = mainActivity;
        this.videoPath = videoPath;
    }

    @Override
    public Void doInBackground(Void[] params) {
        // -y overwrites any existing output. Input 0 is audioPath, which holds the theme video
        // (selectedAnimation.title), and input 1 is videoPath, which holds the chosen audio. The
        // maps take the first video stream of input 0 and the first audio stream of input 1. The
        // video stream is copied without re-encoding.
        CommandSession commandSession = new CommandSession(new String[]{"-y", "-i", this.audioPath, "-i", videoPath, "-c:v", "copy", "-map", "0:v:0", "-map", "1:a:0", outputPath}, null, null, null);
        FFmpegKitConfig.b(commandSession);
        session = commandSession;
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Only return code 0 sets the mute state and switches the player to the merged file; any
        // other code closes the dialog and says the merge failed.
        if (this.session.returnCode.code == 0) {
            MainActivity.muteState = 1;
            MainActivity mainActivity = this.activity;
            mainActivity.toggleMute();
            Dialog dialog = mainActivity.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                mainActivity.progressDialog.dismiss();
            }
            mainActivity.inputVideoPath = this.outputPath;
            mainActivity.videoView.setVideoPath(this.outputPath);
            mainActivity.videoView.start();
        } else {
            if (this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            Toast.makeText(this.activity, "Something went Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        MainActivity mainActivity = this.activity;
        mainActivity.progressDialog = new ProgressDialog(mainActivity);
        mainActivity.progressDialog.setMessage("Adding audio...");
        mainActivity.progressDialog.setProgressStyle(0);
        mainActivity.progressDialog.show();
        // This runs on the UI thread before doInBackground, so both paths are set before the
        // command is built. The prefix is in the range 100 to 999; for example, a random value of
        // 0.5 gives "550NVideo_temp.mp4".
        this.outputPath = SplashScreen.statusFolderPath + "temp/" + ((int) ((Math.random() * 900.0d) + 100.0d)) + "NVideo_temp.mp4";
        this.audioPath = mainActivity.selectedAnimation.title;
        File file = new File(this.outputPath);
        if (!file.getParentFile().mkdir()) {
            file.getParentFile().mkdirs();
        }
    }
}
