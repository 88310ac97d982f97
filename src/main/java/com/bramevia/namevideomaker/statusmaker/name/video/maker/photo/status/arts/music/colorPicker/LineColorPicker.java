/*
 * Draws the colours array as equal-width cells across the view and turns a tap into a selection.
 * onTouchEvent maps the touch x to a cell index, stores it in selectedIndex, redraws and passes
 * that cell's colour to the listener. onDraw then uses selectedIndex to draw that cell at full
 * height.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.colorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// A row of colour cells; touching a cell selects its colour.
public class LineColorPicker extends View {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public int[] colors = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA};
    /**
     * -1 means nothing is selected, so every cell is drawn inset.
     */
    public int selectedIndex = -1;
    public OnColorChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public int[] getColors() {
        return colors;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Unselected cells are inset by a sixth of the height at top and bottom: with height
            // 60 they span 10 to 50, while the selected cell fills 0 to 60.
            float top = i == selectedIndex ? 0 : getHeight() / 6f;
            canvas.drawRect(i * cell, top, (i + 1) * cell, getHeight() - top, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        // Scales x to a cell: width 500 with 10 colours puts x = 275 in cell 5; the clamp keeps
        // touches dragged past either edge on the first or last cell.
        int index = (int) (event.getX() * colors.length / getWidth());
        index = Math.max(0, Math.min(colors.length - 1, index));
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectedIndex = index;
            invalidate();
            if (listener != null) {
                listener.onColorChanged(colors[index]);
            }
        }
        // Returning true for every action, including DOWN, is what lets the view receive the later
        // UP that makes the selection.
        return true;
    }
}
