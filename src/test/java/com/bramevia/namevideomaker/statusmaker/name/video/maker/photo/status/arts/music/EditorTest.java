/*
 * Robolectric tests of the MainActivity editor, opened on a copy of the anim1 raw video with the
 * name Sam. They check the initial name sticker, the add-text dialog, the fab menu and mute
 * toggle, back handling, and each style control on the selected sticker. They also check that a
 * control does nothing while no sticker is selected. open, tap and pick each end with idle, which
 * advances the looper 600 ms so posted UI work runs before asserts. Adapter selection fields and
 * MainActivity.muteState are static, so they are shared across activities and read directly.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Shader;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SongInfo;
import app.ui.ThemeAdapter;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import sticker.TextStickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Copies the raw video into the files folder each time, replacing any earlier copy, then
     * starts the editor with that path and the name extra.
     */
    static MainActivity open() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File video = new File(app.getFilesDir(), "anim1.mp4");
        try (InputStream in = app.getResources().openRawResource(R.raw.anim1)) {
            Files.copy(in, video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("selected_animation", new SongInfo(video.getAbsolutePath(), "anim1.mp4", ""))
                .putExtra("name", "Sam");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Advances only Robolectric's clock, running anything posted within 600 ms without real
     * sleeping.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Keeps child order and skips other views, so index 0 is the first sticker added (the name)
     * and later stickers follow it.
     */
    static List<TextStickerView> texts(MainActivity a) {
        List<TextStickerView> list = new ArrayList<>();
        for (int i = 0; i < a.stickerContainer.getChildCount(); i++) {
            if (a.stickerContainer.getChildAt(i) instanceof TextStickerView) {
                list.add((TextStickerView) a.stickerContainer.getChildAt(i));
            }
        }
        return list;
    }

    /**
     * Builds a single-pointer event at (x, 5) with equal down and event times and no meta state.
     */
    static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 5, 0));
    }

    static void tap(MainActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Idles before the lookup so the holder is laid out, and idles after so the click's effects
     * run.
     */
    static void pick(RecyclerView list, int position, int id) {
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    @Test
    public void opensTheThemeWithTheNameOnIt() throws Exception {
        MainActivity a = open();
        // The editor plays the copied video directly from its path.
        assertTrue(a.inputVideoPath.endsWith("anim1.mp4"));
        assertEquals(a.inputVideoPath, shadowOf(a.videoView).getVideoURIString());
        View export = a.exportLayout;
        // The export area is 70% as wide as it is tall: a height of 1000 gives a width of 700, and
        // the cast truncates.
        assertEquals((int) (export.getHeight() * 0.7), export.getWidth());
        List<TextStickerView> names = texts(a);
        assertEquals(1, names.size());
        assertEquals("Sam", names.get(0).textView.getText().toString());
        // The name sticker starts unselected, with a shader on its text and rotated by -15
        // degrees.
        assertFalse(names.get(0).getBorderVisibility());
        assertNotNull(names.get(0).textView.getPaint().getShader());
        assertEquals(-15f, names.get(0).getRotation(), 0f);
    }

    @Test
    public void addTextRejectsAnEmptyFieldAndAddsASelectedSticker() throws Exception {
        MainActivity a = open();
        tap(a, R.id.add_text_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the field empty, OK keeps the dialog open and adds no sticker.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(1, texts(a).size());

        ((EditText) dialog.findViewById(R.id.edit)).setText("Ann\nLee");
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        List<TextStickerView> names = texts(a);
        assertEquals(2, names.size());
        assertEquals("Ann Lee", names.get(1).textView.getText().toString());
        // The new sticker becomes selected and opens the edit panel under the customize title.
        assertTrue(names.get(1).getBorderVisibility());
        assertEquals(View.VISIBLE, a.editLayout.getVisibility());
        assertEquals("Customize name", a.titleText.getText().toString());

        // Touching a sticker selects it and removes the other's border, so only one sticker is
        // selected at a time.
        touch(names.get(0), MotionEvent.ACTION_DOWN, 5);
        assertTrue(names.get(0).getBorderVisibility());
        assertFalse(names.get(1).getBorderVisibility());
        // Done clears the selection and hides the panel.
        tap(a, R.id.done_btn);
        assertFalse(names.get(0).getBorderVisibility());
        assertEquals(View.INVISIBLE, a.editLayout.getVisibility());
    }

    @Test
    public void muteAndMenuToggleAndBackClosesThePanelBeforeTheScreen() throws Exception {
        // Resets the static mute flag left by other tests, so the first tap sets it to 1.
        MainActivity.muteState = 0;
        MainActivity a = open();

        tap(a, R.id.fab);
        assertEquals(View.VISIBLE, a.fabsLayout.getVisibility());
        // The fab turns 45 degrees while the menu is open and returns to 0 when closed.
        assertEquals(45f, a.fabButton.getRotation(), 0f);
        tap(a, R.id.fab);
        assertEquals(View.INVISIBLE, a.fabsLayout.getVisibility());
        assertEquals(0f, a.fabButton.getRotation(), 0f);

        tap(a, R.id.mute_click);
        assertEquals("unmute", a.muteText.getText().toString());
        assertEquals(1, MainActivity.muteState);
        tap(a, R.id.mute_click);
        assertEquals("mute", a.muteText.getText().toString());
        assertEquals(0, MainActivity.muteState);

        touch(texts(a).get(0), MotionEvent.ACTION_DOWN, 5);
        assertEquals(View.VISIBLE, a.editLayout.getVisibility());
        // The first back closes the panel and deselects the sticker; only the second back finishes
        // the screen.
        a.onBackPressed();
        assertEquals(View.INVISIBLE, a.editLayout.getVisibility());
        assertFalse(texts(a).get(0).getBorderVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachStyleControlChangesTheSelectedNameAndClearsTheOtherLists() throws Exception {
        MainActivity a = open();
        TextStickerView name = texts(a).get(0);
        // Selects the name so the style controls below apply to it.
        touch(name, MotionEvent.ACTION_DOWN, 5);

        // The font at position 3 maps to font3.ttf.
        pick(a.fontRecycler, 3, R.id.textpresets_item);
        assertEquals("font3.ttf", name.textInfo.fontName);

        tap(a, R.id.color_lay);
        pick(a.solidColorsRecycler, 2, R.id.color_holding_image);
        // A solid color sets the text color, removes any shader and resets
        // ThemeAdapter.selectedColor to -1.
        assertEquals(ContextCompat.getColor(a, R.color.w3), name.textView.getCurrentTextColor());
        assertNull(name.textView.getPaint().getShader());
        assertEquals(-1, ThemeAdapter.selectedColor);

        // A gradient sets a shader, records its position 1 and clears the solid list's position to
        // -1.
        pick(a.gradientColorsRecycler, 1, R.id.color_holding_image);
        Shader gradient = name.textView.getPaint().getShader();
        assertNotNull(gradient);
        assertEquals(1, ThemeAdapter.selectedColor);
        assertEquals(-1, Adapter_for_Solid_colors.current_positon);

        // A multicolor image replaces the gradient shader with a new one and clears the gradient
        // selection.
        pick(a.multicolorRecycler, 0, R.id.bg_images);
        Shader multi = name.textView.getPaint().getShader();
        assertNotSame(gradient, multi);
        assertEquals(-1, ThemeAdapter.selectedColor);

        tap(a, R.id.texture_lay);
        // A texture sets a new shader, records position 4 and clears the multicolor selection to
        // -1.
        pick(a.shaderRecycler, 4, R.id.bg_images);
        assertNotSame(multi, name.textView.getPaint().getShader());
        assertEquals(4, Adapter_for_shaders_images.selectedPosition);
        assertEquals(-1, Adapter_for_multicolor.selectedPosition);

        tap(a, R.id.color_lay);
        // Each color takes an equal width, so x = cell × 5.5 lands in the middle of index 5. For
        // example, a width of 600 with 10 colors gives 60-pixel cells and x = 330.
        float cell = (float) a.lineColorPicker.getWidth() / a.lineColorPicker.getColors().length;
        touch(a.lineColorPicker, MotionEvent.ACTION_UP, cell * 5.5f);
        assertEquals(a.lineColorPicker.getColors()[5], name.textView.getCurrentTextColor());
        // Confirming the picker dialog without changes applies Color.RED.
        tap(a, R.id.color_picker_btn);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, name.textView.getCurrentTextColor());

        // Turning the shadow on gives a black shadow with dx 5.
        tap(a, R.id.shadow_layout);
        assertEquals(5f, name.textView.getShadowDx(), 0f);
        assertEquals(Color.BLACK, name.textView.getShadowColor());
        tap(a, R.id.move_top_btn);
        // Move right takes dx from 5 to 6, and after move top dy reads 4.
        tap(a, R.id.move_right_btn);
        assertEquals(4f, name.textView.getShadowDy(), 0f);
        assertEquals(6f, name.textView.getShadowDx(), 0f);
        // The intensity progress is used as the shadow radius unchanged.
        a.intensitySeekBar.setProgress(12);
        assertEquals(12f, name.textView.getShadowRadius(), 0f);

        tap(a, R.id.threed_Lin_lay_);
        // Progress 150 gives rotationX 50, and 40 gives rotationY -60; both fit progress minus
        // 100.
        a.xRotateSeekBar.setProgress(150);
        a.yRotateSeekBar.setProgress(40);
        assertEquals(50f, name.getRotationX(), 0f);
        assertEquals(-60f, name.getRotationY(), 0f);
        // Reset returns the X rotation to 0.
        tap(a, R.id.reset_threed_btn);
        assertEquals(0f, name.getRotationX(), 0f);
    }

    @Test
    public void withNothingSelectedNothingChanges() throws Exception {
        // No sticker is touched here, so none is selected.
        MainActivity a = open();
        TextStickerView name = texts(a).get(0);
        int color = name.textView.getCurrentTextColor();
        tap(a, R.id.color_lay);
        pick(a.solidColorsRecycler, 5, R.id.color_holding_image);
        tap(a, R.id.shadow_layout);
        a.xRotateSeekBar.setProgress(170);
        assertEquals(color, name.textView.getCurrentTextColor());
        assertEquals(0f, name.textView.getShadowDx(), 0f);
        assertEquals(0f, name.getRotationX(), 0f);
        // The solid list still records position 5 even though the text color, shadow and rotation
        // are unchanged.
        assertEquals(5, Adapter_for_Solid_colors.current_positon);
    }
}
