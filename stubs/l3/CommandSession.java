// Stand-in for ffmpeg-kit's FFmpegSession: a run of ffmpeg with its callbacks.
package l3;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.StatisticsCallback;

public class CommandSession extends CommandResult {
    public final FFmpegSessionCompleteCallback completeCallback;

    public CommandSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        super(arguments, logCallback, statisticsCallback);
        this.completeCallback = completeCallback;
    }
}
