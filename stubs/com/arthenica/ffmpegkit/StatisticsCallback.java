// Stand-in for ffmpeg-kit's StatisticsCallback: receives progress while ffmpeg runs.
package com.arthenica.ffmpegkit;

import l3.ProgressInfo;

public interface StatisticsCallback {
    void apply(ProgressInfo statistics);
}
