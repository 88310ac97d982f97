// Stand-in for ffmpeg-kit's ReturnCode: the exit code of the ffmpeg process (0 success, 255 cancel).
package com.google.android.gms.internal.ads;

public final class ll {
    public final int code;

    public ll(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
