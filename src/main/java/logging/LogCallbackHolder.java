package logging;

import com.arthenica.ffmpegkit.LogCallback;

/**
 * The export's log callback; the export does nothing with ffmpeg's log lines.
 */
public final class LogCallbackHolder implements LogCallback {
    public final int mode;

    public LogCallbackHolder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void apply(String message) {
    }
}
