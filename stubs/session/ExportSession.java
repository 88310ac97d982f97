// Stand-in for ffmpeg-kit's FFmpegSession under the name MainActivity imports.
package session;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.StatisticsCallback;

import l3.CommandSession;

public final class ExportSession extends CommandSession {
    public ExportSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        super(arguments, completeCallback, logCallback, statisticsCallback);
    }
}
