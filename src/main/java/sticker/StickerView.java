/*
 * Image sticker container. Its public fields hold gesture values written by StickerTouchHandler
 * and StickerClickHandler (starting distance, angle, flip, centre) plus style values. The
 * constructor creates no children, so mainImage, the handle images and the animations must be
 * assigned before the methods below run. setComponentInfo applies a StickerInfo, and
 * setBorderVisibility shows or hides the border and every handle together.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

// Image sticker; its handles and layout are built by MainActivity.addStickerView.
public class StickerView extends RelativeLayout {
    /**
     * Finger distance from the centre at touch down; MOVE divides by it to get the scale ratio.
     */
    public double startScale;
    public RelativeLayout.LayoutParams savedParams;
    public float touchStartX;
    public float touchStartY;
    public String colorMode;
    public double scaleValue;
    public String xyRotation;
    /**
     * 1 shows the image as is and -1 mirrored; 0 until the first flip tap.
     */
    public int flipState;
    public int opacity;
    public int colorValue;
    public boolean isTouched;
    public int hueValue;
    /**
     * Receives the touch, rotate, scale and delete callbacks; each sender checks it for null.
     */
    public StickerListener listener;
    public PointF centerPoint;
    public String text;
    public int textColor;
    /**
     * Finger angle minus the rotation at touch down, in degrees.
     */
    public double angle;
    public Context activity;
    public ImageView mainImage, scaleImage, borderImage, flipImage, rotateImage, deleteImage;
    /**
     * iconSize sets the scale floor: neither side may shrink to twice it or below.
     */
    public int iconSize, stickerWidth, stickerHeight;
    public float baseRotation;
    public Animation scaleAnimation, zoomOutAnimation, zoomInAnimation;
    public String hint;
    public StickerInfo info;

    public StickerView(Context context) {
        super(context);
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    /**
     * The view must already have RelativeLayout params, for example from being added to a
     * RelativeLayout. info is kept by reference, so setMainImageBitmap later writes into the same
     * object.
     */
    public void setComponentInfo(StickerInfo info) {
        this.info = info;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.width = info.width;
        params.height = info.height;
        setLayoutParams(params);
        setX(info.posX);
        setY(info.posY);
        setRotation(info.rotation);
        mainImage.setImageBitmap(info.bitmap);
    }

    public void setMainImageBitmap(Bitmap bitmap) {
        // Requires an earlier setComponentInfo, since info is written before the image changes.
        info.bitmap = bitmap;
        mainImage.setImageBitmap(bitmap);
    }

    public void setBorderVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        borderImage.setVisibility(visibility);
        scaleImage.setVisibility(visibility);
        flipImage.setVisibility(visibility);
        rotateImage.setVisibility(visibility);
        deleteImage.setVisibility(visibility);
        // Resource 0 removes the background along with the border.
        setBackgroundResource(visible ? R.drawable.stickerview_border_gray1 : 0);
    }

    public boolean getBorderVisibility() {
        // Checks only borderImage, which setBorderVisibility changes together with every handle.
        return borderImage.getVisibility() == View.VISIBLE;
    }
}
