/*
 * Handles a click on one list row, with the behaviour picked by the action code fixed at
 * construction. Action 0 treats the adapter as a ThemeAdapter and applies that row's bitmap to the
 * stickers on MainActivity. Any other code treats it as an ItemAdapter and returns the row
 * position to StickerActivity as its result.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StickerActivity;

import androidx.recyclerview.widget.RecyclerView;

import sticker.TextStickerView;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * 0 selects the theme branch; every other value takes the sticker-picker branch.
     */
    public final int action;

    public ItemClickListener(RecyclerView.Adapter adapter,int position,int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ThemeAdapter themeAdapter = (ThemeAdapter) this.adapter;
                MainActivity mainActivity = themeAdapter.activity;
                // The bitmap list is indexed by the same position the row was bound with.
                Bitmap bitmap = (Bitmap) ((ArrayList) themeAdapter.items).get(this.position);
                int childCount = mainActivity.stickerContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = mainActivity.stickerContainer.getChildAt(i);
                    if (childAt instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) childAt;
                        // Only stickers whose border is showing receive the gradient. Other
                        // children, including views that are not text stickers, are left alone.
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setGradientBitmap(bitmap);
                        }
                    }
                }
                // Stored statically before the full rebind below, so every row can compare against
                // it when it is redrawn.
                ThemeAdapter.selectedColor = this.position;
                ((MainActivity) themeAdapter.payload).refreshBoth(2);
                themeAdapter.notifyDataSetChanged();
                return;
            default:
                Intent intent = new Intent();
                // -1 is Activity.RESULT_OK, and the caller reads the chosen index from the "pos"
                // extra.
                intent.putExtra("pos", this.position);
                ItemAdapter itemAdapter = (ItemAdapter) this.adapter;
                ((StickerActivity) itemAdapter.context).setResult(-1, intent);
                ((StickerActivity) itemAdapter.context).finish();
                return;
        }
    }
}
