/*
 * Turns times typed into the ring editor's start and end fields into waveform positions. For type
 * 0, afterTextChanged parses the focused field as seconds and converts it with
 * waveformView.secondsToPixels into startPos or endPos. It then calls onHandlerPosChange so the
 * editor follows the new value. Other types and the remaining callbacks do nothing.
 */
package app.ringtone;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;

/**
 * TextWatcher of the ring editor's time fields (type 0).
 */
public final class DispatchTextWatcher implements TextWatcher {
    /**
     * Type 0 casts target to RingEditActivity.
     */
    public final int type;
    /**
     * The object receiving the changes, held as a KeyEvent.Callback and cast in afterTextChanged
     * according to type.
     */
    public final KeyEvent.Callback target;

    public DispatchTextWatcher(final KeyEvent.Callback target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        if (this.type == 0) {
            final RingEditActivity activity = (RingEditActivity) this.target;
            // Only a focused field is read, so text set programmatically into an unfocused field,
            // as the periodic time refresh does, is not fed back into the positions.
            if (activity.mStartText.hasFocus()) {
                // Text that is not a number, such as an empty field or "1.2.", throws
                // NumberFormatException. It is logged, and startPos keeps its previous value.
                try {
                    activity.startPos = activity.waveformView.secondsToPixels(
                            Double.parseDouble(activity.mStartText.getText().toString()));
                    activity.onHandlerPosChange();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Checked as a separate if rather than an else, using the same conversion but writing
            // endPos.
            if (activity.mEndText.hasFocus()) {
                try {
                    activity.endPos = activity.waveformView.secondsToPixels(
                            Double.parseDouble(activity.mEndText.getText().toString()));
                    activity.onHandlerPosChange();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(
            final CharSequence s,
            final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(
            final CharSequence s,
            final int start, final int before, final int count) {
    }

    private void onEditableChanged(final Editable editable) {
    }

    private void onRangeDeleted(
            final int start,
            final int before,
            final int count,
            final CharSequence source) {
    }

    private void onRangeReplaced(
            final int start,
            final int before,
            final int count,
            final CharSequence source) {
    }

    private void onRangeInserted(
            final int start,
            final int before,
            final int count,
            final CharSequence source) {
    }
}
