/*
 * Draws an audio waveform as one vertical line per pixel column, with a selected span, a scroll
 * offset and a playback line, and converts between seconds, frames and pixels. setSoundFile must
 * run first: it sets the sample rate and frame size that the conversions divide by, and it builds
 * the normalised heights and the pixel length of each zoom level. Start, end, offset and playback
 * position are all pixels at the current zoom, and rescale keeps them consistent when the zoom
 * changes.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.mp3cutter_ringtonemaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import soundfile.AudioLoader;

public class WaveformView extends View {
    private static final double[] ZOOM_FACTORS = {0.5, 1.0, 2.0, 4.0};

    public int zoomLevel;
    public int[] levelLengths;
    private double[] heights;
    private int sampleRate;
    private int samplesPerFrame;
    private int selectionStart;
    private int selectionEnd;
    private int offset;
    private int playbackPos = -1;
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(0xFF4FC3F7);
        unselectedPaint.setColor(0xFF757575);
        playbackPaint.setColor(0xFFFFFFFF);
    }

    public void setSoundFile(AudioLoader soundFile) {
        sampleRate = soundFile.getSampleRate();
        samplesPerFrame = soundFile.getSamplesPerFrame();
        int numFrames = soundFile.getNumFrames();
        int[] gains = soundFile.getFrameGains();
        int min = 255;
        int max = 0;
        for (int i = 0; i < numFrames; i++) {
            min = Math.min(min, gains[i]);
            max = Math.max(max, gains[i]);
        }
        heights = new double[numFrames];
        for (int i = 0; i < numFrames; i++) {
            // Maps gains into (0, 1]: with min 10 and max 109, gain 10 gives 1/100 and gain 109
            // gives 1; the +1 keeps the quietest frame visible and avoids dividing by zero when
            // all gains are equal.
            heights[i] = (gains[i] - min + 1) / (double) (max - min + 1);
        }
        levelLengths = new int[ZOOM_FACTORS.length];
        for (int i = 0; i < ZOOM_FACTORS.length; i++) {
            // Pixel width of the whole waveform at each level: 1000 frames give 500, 1000, 2000
            // and 4000.
            levelLengths[i] = (int) (numFrames * ZOOM_FACTORS[i]);
        }
        zoomLevel = 1;
    }

    public void recomputeHeights(float density) {
        playbackPaint.setStrokeWidth(2 * density);
        invalidate();
    }

    public void zoomIn() {
        if (zoomLevel < ZOOM_FACTORS.length - 1) {
            zoomLevel++;
            rescale(2.0);
        }
    }

    public void zoomOut() {
        if (zoomLevel > 0) {
            zoomLevel--;
            rescale(0.5);
        }
    }

    private void rescale(double factor) {
        int half = getMeasuredWidth() / 2;
        selectionStart = (int) (selectionStart * factor);
        selectionEnd = (int) (selectionEnd * factor);
        // Keeps the sample at the view's centre in place: with half 200 and offset 300, zooming in
        // gives 1000 - 200 = 800, and centre pixel 500 becomes 1000, which is again at the centre.
        offset = Math.max(0, (int) ((offset + half) * factor) - half);
        invalidate();
    }

    public void setParameters(int start, int end, int offset) {
        selectionStart = start;
        selectionEnd = end;
        this.offset = offset;
    }

    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    public int getStart() {
        return selectionStart;
    }

    public int getEnd() {
        return selectionEnd;
    }

    public int getOffset() {
        return offset;
    }

    public int secondsToPixels(double seconds) {
        // Frames per second times the zoom factor, rounded: 2 s at 44100 Hz with 1152 samples per
        // frame and factor 1 gives 76.56 + 0.5, so 77.
        return (int) (seconds * sampleRate / samplesPerFrame * ZOOM_FACTORS[zoomLevel] + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels * (double) samplesPerFrame / (sampleRate * ZOOM_FACTORS[zoomLevel]);
    }

    public int secondsToFrames(double seconds) {
        return (int) (seconds * sampleRate / samplesPerFrame + 0.5);
    }

    public int millisToPixels(int millis) {
        return secondsToPixels(millis / 1000.0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (heights == null) {
            return;
        }
        int center = getMeasuredHeight() / 2;
        int width = getMeasuredWidth();
        for (int x = 0; x < width && offset + x < levelLengths[zoomLevel]; x++) {
            int i = offset + x;
            // At factor 4, pixel 10 reads frame 2, so each frame spans four columns; the min stops
            // rounding from indexing past the last frame.
            int frame = Math.min((int) (i / ZOOM_FACTORS[zoomLevel]), heights.length - 1);
            float h = (float) (heights[frame] * center);
            canvas.drawLine(x, center - h, x, center + h, i >= selectionStart && i < selectionEnd ? selectedPaint : unselectedPaint);
        }
        if (playbackPos >= offset && playbackPos < offset + width) {
            canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, getMeasuredHeight(), playbackPaint);
        }
    }
}
