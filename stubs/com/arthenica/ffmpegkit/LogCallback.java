// Stand-in for ffmpeg-kit's LogCallback: receives each line ffmpeg prints.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(String message);
}
