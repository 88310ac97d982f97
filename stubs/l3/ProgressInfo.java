// Stand-in for ffmpeg-kit's Statistics: time is the output time reached, in milliseconds.
package l3;

public final class ProgressInfo {
    public final int time;

    public ProgressInfo(int time) {
        this.time = time;
    }
}
