/*
 * Handles the two buttons of MainActivity's text-entry dialog. Mode 0 closes the dialog and
 * toggles the soft keyboard. Any other mode checks the typed name and, when it is not blank,
 * closes the dialog, adds a new text sticker with default styling to the activity's sticker
 * container, opens the edit panel and resets both color pickers.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Adapter_for_Solid_colors;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import sticker.TextInfo;
import sticker.TextStickerView;

public final class TextDialogClickListener implements View.OnClickListener {
    /**
     * 0 only closes the dialog; every other value runs the add-text path.
     */
    public final int mode;
    public final MainActivity activity;
    public final Dialog dialog;

    public TextDialogClickListener(MainActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Dialog dialog = this.dialog;
        final MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                dialog.dismiss();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                return;
            }

            default: {
                // An empty field, or one of only spaces, is rejected and the dialog stays open.
                if (activity.textInput.getText().toString().trim().equals("")) {
                    Snackbar.make(activity.textInput, "Please Enter Name..", Snackbar.LENGTH_LONG).show();
                } else {
                    // The keyboard toggle and dismissal come before the sticker is built, so the
                    // new view is added after the dialog is gone.
                    activity.fabButton.animate().rotation(0f).start();

                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    dialog.dismiss();

                    try {
                        // The thread waits 200 ms after dismissal before reading the text; an
                        // interrupt is printed and the flow carries on.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Line breaks become spaces, and the result is trimmed when stored. Example:
                    // "Ann\nLee " becomes "Ann Lee".
                    String cottonString = activity.textInput.getText().toString().replace("\n", " ");
                    TextInfo cottonText = new TextInfo();
                    try {
                        // The box is 200 dp wide and 135 dp high, its left edge 100 dp left of the
                        // view's center, and its top at colorIndex / 2.4 minus 100 dp. Example:
                        // viewWidth 1080 with dpToPx(100) = 300 gives posX 540 - 300 = 240. If any
                        // step throws, the fields set so far are kept.
                        cottonText.posX = activity.viewWidth / 2 - com.bumptech.glide.DisplayUnits.dpToPx(activity, 100);
                        int e = activity.colorIndex;
                        cottonText.posY = (float) ((e / 2.4) - com.bumptech.glide.DisplayUnits.dpToPx(activity, 100));
                        cottonText.width = com.bumptech.glide.DisplayUnits.dpToPx(activity, 200);
                        cottonText.height = com.bumptech.glide.DisplayUnits.dpToPx(activity, 135);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    cottonText.text = cottonString.trim();
                    // Defaults are the first font in the list, opaque white, the activity's shadow
                    // color with size 0, no background and a -15 degree tilt.
                    cottonText.fontName = activity.fontFileList[0];
                    int color = Color.parseColor("#ffffff");
                    cottonText.textColor = color;
                    cottonText.textAlpha = 255;
                    cottonText.shadowColor = activity.shadowColor;
                    cottonText.shadowSize = 0;
                    cottonText.backgroundColor = 0;
                    cottonText.backgroundAlpha = 0;
                    cottonText.backgroundPadding = 0;
                    cottonText.backgroundName = "0";
                    cottonText.textId = 0;
                    cottonText.rotation = -15.0f;
                    cottonText.extra = "";

                    // The view is attached to the container before its info is set and refreshed,
                    // the activity becomes its listener, and its border is made visible.
                    TextStickerView cottonTextView = new TextStickerView(activity);
                    activity.stickerContainer.addView(cottonTextView);
                    cottonTextView.setTextInfo(cottonText);
                    cottonTextView.refreshText();
                    cottonTextView.listener = activity;
                    cottonTextView.setBorderVisibility(true);

                    // The fab menu is hidden with its state reset to 0, and the solid-color
                    // position and ThemeAdapter's static selection are reset to 0 and -1 with both
                    // lists rebound, so the pickers redraw from those values.
                    activity.fabsLayout.setVisibility(View.INVISIBLE);
                    activity.fabToggleState = 0;
                    activity.showEditPanel(true);
                    Adapter_for_Solid_colors.current_positon = 0;
                    activity.solidColorAdapter.notifyDataSetChanged();
                    ThemeAdapter.selectedColor = -1;
                    activity.themeAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
