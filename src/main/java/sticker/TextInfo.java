/*
 * Saved style and placement of one text sticker. refreshText applies size, position, rotation,
 * text, font, colour, text alpha and shadow colour and size; the other fields aren't read there.
 */
package sticker;

public class TextInfo {
    public float posX;
    public float posY;
    public int width;
    public int height;
    public String text;
    public String fontName;
    public int textColor;
    public int textAlpha;
    public int shadowColor;
    public int shadowSize;
    public int strokeWidth;
    public int backgroundColor;
    public int backgroundAlpha;
    public int backgroundPadding;
    public String backgroundName;
    public int textId;
    public float rotation;
    public String extra;
}
