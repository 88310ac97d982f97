/*
 * Static state for a seek test: a 104-byte frame with its first four bytes set once in the static
 * block and the rest zero, plus start and end timestamps.
 */
package seektest;

public final class SeekTestState {
    public static final byte[] silenceFrame = new byte[104];
    public static long playStartMillis;
    public static long playEndMillis;

    static {
        silenceFrame[0] = (byte) 0xFF;
        silenceFrame[1] = (byte) 0xFB;
        silenceFrame[2] = (byte) 0x10;
        silenceFrame[3] = (byte) 0xC4;
    }
}
