/*
 * Handles taps on ThemeAdapter rows, and the constructor's mode picks the action. Mode 1 applies
 * the tapped font to every bordered TextStickerView in the MainActivity's stickerContainer. Any
 * other mode loads the frame and mask at the tapped position, rebuilds the composite bitmap and
 * hands it to every bordered StickerView. Both paths cast owner to ThemeAdapter, but its payload
 * differs: a String[] of fonts in mode 1, the MainActivity itself otherwise. Each path ends with
 * notifyDataSetChanged so the list redraws.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import sticker.StickerView;
import sticker.TextStickerView;

/**
 * mode 1 sets the font, and any other mode swaps frame and mask, both from a ThemeAdapter.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * 1 selects the font branch; every other value, including 0, takes the frame branch.
     */
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int position;

    public ClickHandler(RecyclerView.Adapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 1:
                // owner must be a ThemeAdapter in both branches, or the cast throws
                // ClassCastException.
                ThemeAdapter themeAdapter = (ThemeAdapter)owner;
                // Static field, so one selected index is shared by every ThemeAdapter instance.
                ThemeAdapter.selectedFont = position;
                MainActivity activity = themeAdapter.activity;
                // In this mode payload must be a String[] with at least position + 1 entries.
                String font = ((String[])themeAdapter.payload)[position];
                int stickerCount = activity.stickerContainer.getChildCount();
                for (int i=0;i<stickerCount;i++){
                    View sticker = activity.stickerContainer.getChildAt(i);
                    if (sticker instanceof TextStickerView) {

                        TextStickerView gradientStickerView = (TextStickerView)sticker;
                        // Only stickers whose border is visible get the font, so any number of
                        // them, including none, may change.
                        if (gradientStickerView.getBorderVisibility()) {
                            gradientStickerView.setTextFont(font);
                        }
                    }
                }
                themeAdapter.notifyDataSetChanged();

                break;

            default:
                ThemeAdapter themeAdapt = (ThemeAdapter)owner;
                // frameList and maskList are indexed by the same position, so both need at least
                // position + 1 entries.
                MainActivity.canvasSize = position;
                // Here the activity comes from payload, not from themeAdapter.activity as in the
                // font branch.
                MainActivity mainAct = (MainActivity)themeAdapt.payload;
                Bitmap frameBitmap = BitmapFactory.decodeResource(mainAct.getResources(), mainAct.frameList[position]);
                Bitmap maskBitmap = BitmapFactory.decodeResource(mainAct.getResources(), mainAct.maskList[position]);
                // The raw mask resource is passed through createMask before it is shown.
                Bitmap mask = mainAct.createMask(maskBitmap);
                mainAct.frameImage.setImageBitmap(frameBitmap);
                mainAct.maskImage.setImageBitmap(mask);
                // The composite is built only after both image views hold the new frame and mask.
                mainAct.pendingBitmap = mainAct.buildCompositeBitmap();
                // On null the toast shows and no sticker changes, but canvasSize and both image
                // views have already been updated.
                if (mainAct.pendingBitmap != null){
                    int childCount = mainAct.stickerContainer.getChildCount();
                    for (int i=0;i<childCount;i++){
                        View sticker = mainAct.stickerContainer.getChildAt(i);
                        if (sticker instanceof StickerView) {
                            StickerView photoSticker = (StickerView)sticker;
                            if (photoSticker.getBorderVisibility()) {
                                photoSticker.setMainImageBitmap(mainAct.pendingBitmap);
                                // The container is invalidated once for each matching sticker.
                                mainAct.stickerContainer.invalidate();
                            }
                        }
                    }
                }else {
                    Toast.makeText(mainAct, "Adding Sticker Failed", Toast.LENGTH_SHORT).show();
                }
                // Runs whether or not the composite was built.
                themeAdapt.notifyDataSetChanged();
                break;
        }
    }
}
