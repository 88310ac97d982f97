package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

import stickerview.ImageStickerView;
import stickerview.TextStickerView;

/**
 * mode 0 sets text colour and mode 2 sets the gradient, both from a ThemeAdapter2. mode 1 sets the
 * font, and any other mode swaps frame and mask, both from a ThemeAdapter. owner must match the
 * mode or the cast throws.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final s1.z_2 owner;
    public final int position;

    public ClickHandler(s1.z_2 owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                ThemeAdapter2 themeAdapter2 = (ThemeAdapter2)owner;
                // Static index, so it is shared by every ThemeAdapter2 instance.
                ThemeAdapter2.selectedColorIndex = position;
                int backgroundRes = themeAdapter2.colors[position] ;
                MainActivity activity = themeAdapter2.mainActivity;
                activity.applyTextColor(e0.b_2.a(activity, backgroundRes));

                ThemeAdapter2 themeAdapter2_1 =(ThemeAdapter2)owner;
                // Colour picks clear with 3 and gradient picks with 1.
                themeAdapter2_1.activity.clearSelections(3);
                themeAdapter2_1.d();
                break;
            case 1:
                ThemeAdapter themeAdapter = (ThemeAdapter)owner;
                ThemeAdapter.selectedFont = position;
                MainActivity activity1 = themeAdapter.activity;
                String font = ((String[])themeAdapter.payload)[position];
                int stickerCount = activity1.stickerContainer.getChildCount();
                for (int i=0;i<stickerCount;i++){
                    View sticker = activity1.stickerContainer.getChildAt(i);
                    // Only text stickers whose border is visible get the font. With none shown,
                    // only selectedFont changes.
                    if (sticker instanceof TextStickerView) {

                        TextStickerView gradientStickerView = (TextStickerView)sticker;
                        if (gradientStickerView.getBorderVisibility()) {
                            gradientStickerView.setTextFont(font);
                        }
                    }
                }
                ThemeAdapter themeAdapter1 =(ThemeAdapter)owner;
                themeAdapter1.d();

                break;

            case 2:
                ThemeAdapter2 themeAdapter2i = (ThemeAdapter2)owner;
                ThemeAdapter2.selectedBgIndex = position;
                int bgId = themeAdapter2i.colors[position];
                // Decoded once and handed to every matching sticker.
                Bitmap bgBitmap = BitmapFactory.decodeResource(themeAdapter2i.mainActivity.getResources(), bgId);

                MainActivity activity2 = themeAdapter2i.mainActivity;
                int bgViewCount = activity2.stickerContainer.getChildCount();
                for (int i=0;i<bgViewCount;i++){
                    View bgSticker = activity2.stickerContainer.getChildAt(i);
                    if (bgSticker instanceof TextStickerView) {
                        TextStickerView gradientStickerView = (TextStickerView) bgSticker;
                        if (gradientStickerView.getBorderVisibility()) {
                            gradientStickerView.setGradientBitmap(bgBitmap);
                        }
                    }
                }
                ThemeAdapter2 themeAdapter2_2 = (ThemeAdapter2)owner;
                themeAdapter2_2.activity.clearSelections(1);
                themeAdapter2_2.d();

                break;
            default:
                ThemeAdapter themeAdapt = (ThemeAdapter)owner;
                // frameDrawables and maskDrawables are indexed by the same position, so both need
                // at least position + 1 entries.
                MainActivity.canvasSize = position;
                MainActivity mainAct = (MainActivity)themeAdapt.payload;
                Bitmap frameBitmap = BitmapFactory.decodeResource(mainAct.getResources(), mainAct.frameDrawables[position]);
                Bitmap maskBitmap = BitmapFactory.decodeResource(mainAct.getResources(), mainAct.maskDrawables[position]);
                Bitmap mask = mainAct.createMask(maskBitmap);
                mainAct.frameImage.setImageBitmap(frameBitmap);
                mainAct.maskImage.setImageBitmap(mask);
                // Built after the frame and mask views are updated. On null, a toast shows and no
                // sticker changes.
                mainAct.pendingBitmap = mainAct.buildCompositeBitmap();
                if (mainAct.pendingBitmap != null){
                    int childCount = mainAct.stickerContainer.getChildCount();
                    for (int i=0;i<childCount;i++){
                        View sticker2 = mainAct.stickerContainer.getChildAt(i);
                        if (sticker2 instanceof ImageStickerView) {
                            ImageStickerView photoSticker = (ImageStickerView)sticker2;
                            if (photoSticker.getBorderVisbilty()) {
                                photoSticker.setMainImageBitmap(mainAct.pendingBitmap);
                                mainAct.stickerContainer.invalidate();
                            }
                        }
                    }
                }else {
                    Toast.makeText(mainAct, (CharSequence)"Adding Sticker Failed", (int)0).show();
                }
                themeAdapt.d();
                break;
        }
    }
}
