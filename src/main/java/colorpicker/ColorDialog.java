/*
 * Three SeekBars write into one shared hsv array, which both the live preview strip and the OK
 * button read, so the colour handed on is whatever the bars show when OK is pressed. The
 * constructor only builds the dialog; callers show it through the dialog field.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.view.View;

// Picks a colour from hue, saturation and brightness bars; OK hands it to the listener.
public class ColorDialog {
    public interface OnColorSelectedListener {
        void onOk(int color);
    }

    public final AlertDialog dialog;
    /**
     * Hue in degrees from 0 to 360, then saturation and value from 0 to 1; the starting values
     * match the bars' starting positions.
     */
    public final float[] hsv = {0f, 1f, 1f};
    public final View preview;

    public ColorDialog(Context context, final OnColorSelectedListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; for example, density 2.0 gives 32 px of padding and a 96 px tall
        // preview.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(-1, padding * 3));
        int[] max = {360, 100, 100};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(max[i]);
            // Progress is set before the change listener is attached, so these starting positions
            // do not write into hsv.
            bar.setProgress(max[i]);
            if (i == 0) {
                bar.setProgress(0);
            }
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Hue keeps the raw bar value, while the other two are divided by 100; a
                    // saturation bar at 40 gives 0.4.
                    hsv[index] = index == 0 ? progress : progress / 100f;
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("OK", (d, which) -> listener.onOk(Color.HSVToColor(hsv)))
                .setNegativeButton("Cancel", null)
                .create();
    }
}
