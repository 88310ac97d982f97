/*
 * The constructor builds the whole view: a centred, single-line, auto-sized TextView inset by half
 * a 25 dp icon on each side, a delete icon at the top-left wired to TextStickerHandle, and a
 * StickerDragListener on the view itself. Font and colour are written to textInfo. Shadow colour,
 * offsets, radius and opacity are kept in fields, and applyShadow merges them into one shadow
 * layer after each change.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

// Text sticker: the name in a box that can be dragged, styled and deleted.
public class TextStickerView extends RelativeLayout {
    public StickerListener listener;
    public TextInfo textInfo;
    public final TextView textView;
    public final ImageView deleteImage;
    /**
     * shadowOpacity starts fully opaque; the other shadow values start at 0.
     */
    public int shadowDx, shadowDy, shadowRadius, shadowColor, shadowOpacity = 255;

    public TextStickerView(Context context) {
        super(context);
        // 25 dp is truncated, not rounded. At density 2.75 that is 68 px, so the text inset
        // becomes 34 px.
        int iconSize = (int) (getResources().getDisplayMetrics().density * 25);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -1);
        // With the icon at the top-left, a half-icon margin makes the icon overlap the corner of
        // the text box.
        textParams.setMargins(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
        addView(textView, textParams);
        deleteImage = new ImageView(context);
        deleteImage.setImageResource(R.drawable.close1);
        addView(deleteImage, new RelativeLayout.LayoutParams(iconSize, iconSize));
        TextStickerHandle handle = new TextStickerHandle();
        handle.stickerView = this;
        deleteImage.setOnClickListener(handle);
        StickerDragListener dragListener = new StickerDragListener();
        dragListener.enabled = true;
        dragListener.targetView = this;
        setOnTouchListener(dragListener);
    }

    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
    }

    /**
     * Requires textInfo and RelativeLayout params to be set. Text alpha 0 to 255 is scaled to 0 to
     * 1, so 128 gives about 0.5. Shadow offsets and opacity aren't in TextInfo and keep their
     * current values. The colour goes straight to the TextView, so any gradient shader stays in
     * place.
     */
    public void refreshText() {
        TextInfo info = textInfo;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.width = info.width;
        params.height = info.height;
        setLayoutParams(params);
        setX(info.posX);
        setY(info.posY);
        setRotation(info.rotation);
        textView.setText(info.text);
        setTextFont(info.fontName);
        textView.setTextColor(info.textColor);
        textView.setAlpha(info.textAlpha / 255f);
        shadowColor = info.shadowColor;
        shadowRadius = info.shadowSize;
        applyShadow();
    }

    public void setBorderVisibility(boolean visible) {
        setBackgroundResource(visible ? R.drawable.stickerview_border_gray1 : 0);
        deleteImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getBorderVisibility() {
        return deleteImage.getVisibility() == View.VISIBLE;
    }

    public void setTextFont(String fontName) {
        textInfo.fontName = fontName;
        // The name is a path under assets/fonts. If that asset is missing, createFromAsset throws.
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
    }

    public void setTextColor(int color) {
        textInfo.textColor = color;
        // The shader is cleared because a paint shader draws over the plain text colour.
        textView.getPaint().setShader(null);
        textView.setTextColor(color);
    }

    public void setGradientBitmap(Bitmap bitmap) {
        // The bitmap is mirrored to fill text wider or taller than it. The shader isn't stored in
        // textInfo. invalidate is needed because changing the paint directly doesn't trigger a
        // redraw.
        textView.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
        textView.invalidate();
    }

    public void setTextShadowColor(int color) {
        shadowColor = color;
        applyShadow();
    }

    public void setLeftRightShadow(int dx) {
        shadowDx = dx;
        applyShadow();
    }

    public void setTopBottomShadow(int dy) {
        shadowDy = dy;
        applyShadow();
    }

    public void setTextShadowProg(int radius) {
        shadowRadius = radius;
        applyShadow();
    }

    public void setTextShadowOpacity(int opacity) {
        shadowOpacity = opacity;
        applyShadow();
    }

    public void applyShadow() {
        // shadowOpacity replaces the alpha of shadowColor: colour 0x80FF0000 at opacity 255
        // becomes 0xFFFF0000. While the radius is 0, the default, Paint removes the shadow layer,
        // so offsets alone show nothing.
        int color = Color.argb(shadowOpacity, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
        textView.setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
    }
}
