// Stand-in for ffmpeg-kit's FFmpegSession under the name AudioMergeTask imports.
package ffmpeg;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.StatisticsCallback;

public final class CommandSession extends l3.CommandSession {
    public CommandSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        super(arguments, completeCallback, logCallback, statisticsCallback);
    }
}
