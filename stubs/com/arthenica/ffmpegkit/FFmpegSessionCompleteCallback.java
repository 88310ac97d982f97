// Stand-in for ffmpeg-kit's FFmpegSessionCompleteCallback: called when an asynchronous session ends.
package com.arthenica.ffmpegkit;

import l3.CommandSession;

public interface FFmpegSessionCompleteCallback {
    void apply(CommandSession session);
}
