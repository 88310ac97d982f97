/*
 * Holds one promo entry's image URL, title and link in three final public fields.
 */
package app.moreapps;

public final class DataItem {
    public final String imageUrl;
    public final String title;
    public final String url;

    public DataItem(String imageUrl, String title, String url) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.url = url;
    }
}
