package listeners;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

import colorpicker.ColorDialog;

public final class ProgressListener implements ColorDialog.OnColorSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public ProgressListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onOk(int color) {
        activity.applyTextColor(color);
    }
}
