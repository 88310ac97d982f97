/*
 * One sticker album: a title and its stickers. The constructor leaves iconUrl null for callers to
 * set.
 */
package d3;

import java.util.ArrayList;

public class AlbumItem {
    public String title;
    public String iconUrl;
    public ArrayList<StickerItem> stickers;

    public AlbumItem(String title, ArrayList<StickerItem> stickers) {
        this.title = title;
        this.stickers = stickers;
    }
}
