// Stand-in for ffmpeg-kit's AsyncFFmpegExecuteTask: runs the session, then calls its complete callback.
package exporttask;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import l3.CommandSession;

public final class ExportTask implements Runnable {
    private final CommandSession session;

    public ExportTask(CommandSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        FFmpegKitConfig.b(session);
        if (session.completeCallback != null) {
            session.completeCallback.apply(session);
        }
    }
}
