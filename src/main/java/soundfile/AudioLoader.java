/*
 * Parses an MP3 file into per-frame offsets, lengths and global gains, and can later copy a run of
 * those frames to a new file. load checks the path and extension. readFile then reads the whole
 * file into memory, skips an ID3v2 tag, and scans byte by byte for valid Layer III headers,
 * filling three parallel arrays. frameLength also fixes the sample rate and frame size from the
 * headers. The getters and writeSection read that state, so they mean something only after load
 * succeeds.
 */
package soundfile;

import events.EventCallback;
import progress.ProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioLoader {
    /**
     * Layer III bitrates in kbps, indexed by the 4-bit bitrate index. V1 is for MPEG-1 and V2 for
     * MPEG-2 and 2.5. Index 0 (free format) and 15 are rejected before lookup; 15 would fall
     * outside these 15-entry arrays.
     */
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    /**
     * Rows are indexed by the 2-bit version id (0 MPEG-2.5, 1 reserved, 2 MPEG-2, 3 MPEG-1) and
     * columns by the sample-rate index. The reserved row is never read because frameLength rejects
     * version 1.
     */
    private static final int[][] SAMPLE_RATES = {{11025, 12000, 8000}, {0, 0, 0}, {22050, 24000, 16000}, {44100, 48000, 32000}};

    private File inputFile;
    private int sampleRate;
    private int samplesPerFrame;
    private int numFrames;
    private int[] frameOffsets;
    private int[] frameLens;
    private int[] frameGains;
    private long totalBytes;

    /**
     * A missing file throws, but any name whose last dot-part isn't mp3 returns null. The check
     * ignores case, so song.MP3 loads while song or a.wav return null. listener is called without
     * a null check, so it must be non-null.
     */
    public static AudioLoader load(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        String[] components = file.getName().toLowerCase().split("\\.");
        if (components.length < 2 || !components[components.length - 1].equals("mp3")) {
            return null;
        }
        AudioLoader loader = new AudioLoader();
        loader.readFile(file, listener);
        return loader;
    }

    public static void registerFile(String path, EventCallback callback) {
    }

    private void readFile(File file, ProgressListener listener) throws IOException {
        inputFile = file;
        byte[] data = new byte[(int) file.length()];
        FileInputStream stream = new FileInputStream(file);
        try {
            int read = 0;
            // Loops because read may return fewer bytes than asked. If the stream ends early, the
            // tail of the array stays zero and is later scanned as non-frames.
            while (read < data.length) {
                int n = stream.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            stream.close();
        }
        int pos = 0;
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // The ID3v2 size in bytes 6 to 9 is syncsafe, 7 bits per byte. The header is 10 bytes
            // more, plus 10 for a footer when flag 0x10 is set. Example: size bytes 00 00 02 01
            // give (2<<7)|1 = 257, so scanning starts at 267.
            pos = 10 + ((data[6] & 0x7F) << 21 | (data[7] & 0x7F) << 14 | (data[8] & 0x7F) << 7 | (data[9] & 0x7F));
            if ((data[5] & 0x10) != 0) {
                pos += 10;
            }
        }
        int capacity = 1024;
        frameOffsets = new int[capacity];
        frameLens = new int[capacity];
        frameGains = new int[capacity];
        numFrames = 0;
        totalBytes = 0;
        // A position without a valid header advances one byte to resync, which also skips junk
        // between frames. The pos+4 bound lets frameLength read header bytes pos to pos+3 safely.
        while (pos + 4 <= data.length) {
            int frameLen = frameLength(data, pos);
            if (frameLen <= 0 || pos + frameLen > data.length) {
                pos++;
                continue;
            }
            // Xing/Info frames are stepped over but not stored, so they add neither a frame nor
            // bytes to the bitrate average.
            if (!isInfoFrame(data, pos, frameLen)) {
                // Capacity doubles, 1024 to 2048 at the 1025th frame, and the three arrays grow
                // together so index i describes one frame in each. The arrays can be longer than
                // numFrames.
                if (numFrames == capacity) {
                    capacity *= 2;
                    frameOffsets = java.util.Arrays.copyOf(frameOffsets, capacity);
                    frameLens = java.util.Arrays.copyOf(frameLens, capacity);
                    frameGains = java.util.Arrays.copyOf(frameGains, capacity);
                }
                frameOffsets[numFrames] = pos;
                frameLens[numFrames] = frameLen;
                frameGains[numFrames] = globalGain(data, pos);
                numFrames++;
                totalBytes += frameLen;
            }
            pos += frameLen;
            // Progress is bytes scanned over file size. A false answer stops the scan but keeps
            // the frames found so far; only finding none at all throws.
            if (!listener.reportProgress((double) pos / data.length)) {
                break;
            }
        }
        if (numFrames == 0) {
            throw new IOException("No MP3 frames in " + file.getName());
        }
    }

    /**
     * Returns 0 unless the bytes form an MPEG Layer III header: 11 sync bits, layer bits 01, a
     * known version, a usable bitrate and a defined rate. While no frame is stored, each
     * valid-looking header overwrites sampleRate and samplesPerFrame, so the values of the first
     * stored frame win. After that, any header at a different rate counts as invalid.
     */
    private int frameLength(byte[] data, int pos) {
        int b1 = data[pos + 1] & 0xFF;
        int b2 = data[pos + 2] & 0xFF;
        if ((data[pos] & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0 || (b1 & 0x06) != 0x02) {
            return 0;
        }
        int version = (b1 >> 3) & 3;
        int bitrateIndex = b2 >> 4;
        int rateIndex = (b2 >> 2) & 3;
        if (version == 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return 0;
        }
        int rate = SAMPLE_RATES[version][rateIndex];
        int bitrate = (version == 3 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
        int padding = (b2 >> 1) & 1;
        if (numFrames == 0) {
            sampleRate = rate;
            samplesPerFrame = version == 3 ? 1152 : 576;
        } else if (rate != sampleRate) {
            return 0;
        }
        // Frame bytes are 144 (MPEG-1) or 72 (MPEG-2/2.5) times bitrate over rate, plus padding.
        // Example: MPEG-1 at 128 kbps and 44100 Hz gives 18432000/44100 = 417 by integer division,
        // or 418 padded. The largest product, 144*320000, fits in an int.
        return (version == 3 ? 144 : 72) * bitrate / rate + padding;
    }

    private int sideInfoStart(byte[] data, int pos) {
        // The 4-byte header is followed by a 2-byte CRC when the protection bit is 0.
        return pos + ((data[pos + 1] & 1) == 0 ? 6 : 4);
    }

    /**
     * Gets global_gain of granule 0, channel 0, from the side info. That field follows
     * main_data_begin, private bits and scfsi (18 or 20 bits for MPEG-1 mono or stereo, 9 or 10
     * for MPEG-2), then part2_3_length and big_values (21 bits). Example: MPEG-1 stereo gives bit
     * 41, so bytes 5 and 6 past the side-info start are joined and shifted right by 7 to leave the
     * 8 gain bits.
     */
    private int globalGain(byte[] data, int pos) {
        boolean mpeg1 = ((data[pos + 1] >> 3) & 3) == 3;
        boolean mono = ((data[pos + 3] >> 6) & 3) == 3;
        int bit = (mpeg1 ? (mono ? 18 : 20) : (mono ? 9 : 10)) + 21;
        int start = sideInfoStart(data, pos);
        int value = ((data[start + bit / 8] & 0xFF) << 8) | (data[start + bit / 8 + 1] & 0xFF);
        return (value >> (8 - bit % 8)) & 0xFF;
    }

    /**
     * Looks for a Xing or Info tag from the side-info start up to 48 bytes into the frame, staying
     * inside the frame. Such a frame carries stream info, not audio.
     */
    private boolean isInfoFrame(byte[] data, int pos, int frameLen) {
        for (int i = sideInfoStart(data, pos); i + 4 <= pos + frameLen && i < pos + 48; i++) {
            if ((data[i] == 'X' && data[i + 1] == 'i' && data[i + 2] == 'n' && data[i + 3] == 'g')
                    || (data[i] == 'I' && data[i + 1] == 'n' && data[i + 2] == 'f' && data[i + 3] == 'o')) {
                return true;
            }
        }
        return false;
    }

    public String getFileType() {
        return "MP3";
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    /**
     * Bits over duration in seconds, in thousands. Example: 1000 frames of 418 bytes at 44100 Hz
     * and 1152 samples give 3344000*44100/1152000000, about 128 kbps. numFrames is never 0 after a
     * successful load.
     */
    public int getAvgBitrateKbps() {
        return (int) Math.round(totalBytes * 8.0d * sampleRate / ((double) numFrames * samplesPerFrame * 1000));
    }

    /**
     * Copies frames from startFrame up to the requested count, clipped at the last frame. The
     * frames are copied byte for byte with no new tag or header. The numFrames parameter shadows
     * the field, so this.numFrames is the file's total.
     */
    public void writeSection(File outputFile, int startFrame, int numFrames) throws IOException {
        int endFrame = Math.min(startFrame + numFrames, this.numFrames);
        RandomAccessFile in = new RandomAccessFile(inputFile, "r");
        FileOutputStream out = new FileOutputStream(outputFile);
        try {
            // 1441 bytes fits the largest Layer III frame, MPEG-1 at 320 kbps and 32000 Hz:
            // 144*320000/32000 + 1 padding byte.
            byte[] buffer = new byte[1441];
            for (int i = startFrame; i < endFrame; i++) {
                in.seek(frameOffsets[i]);
                in.readFully(buffer, 0, frameLens[i]);
                out.write(buffer, 0, frameLens[i]);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
