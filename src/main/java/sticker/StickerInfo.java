/*
 * Saved state of one image sticker. setComponentInfo applies position, size, rotation and bitmap;
 * the other fields aren't read there.
 */
package sticker;

import android.graphics.Bitmap;

public class StickerInfo {
    public float posX;
    public float posY;
    public int width;
    public int height;
    public float rotation;
    public String text;
    public Bitmap bitmap;
    public String type;
    public int opacity;
    public int colorValue;
    public String colorMode;
    public String label;
    public String xyRotation;
}
