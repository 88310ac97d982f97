// Stand-in for ffmpeg-kit's SessionState names.
package g9;

public final class StateNames {
    public static String describe(int state) {
        switch (state) {
            case 0:
                return "CREATED";
            case 1:
                return "RUNNING";
            case 2:
                return "FAILED";
            // Any other int, negatives included, reads COMPLETED here; ffmpeg-kit's SessionState
            // enum has only these four values.
            default:
                return "COMPLETED";
        }
    }
}
