// Stand-in for ffmpeg-kit's AbstractSession: the arguments, state, return code and output of one run.
package l3;

import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.google.android.gms.internal.ads.ll;

public abstract class CommandResult {
    public final String[] arguments;
    public final LogCallback logCallback;
    public final StatisticsCallback statisticsCallback;
    public volatile int state;
    public volatile ll returnCode;
    public volatile String output;

    /**
     * Stores only the arguments and callbacks; ffmpeg-kit's session also gets an id and a creation
     * time.
     */
    public CommandResult(String[] arguments, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }
}
