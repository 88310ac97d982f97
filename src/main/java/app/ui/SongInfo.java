/*
 * Serializable record of a song's title and remote URL, plus a localPath that can still change
 * after construction.
 */
package app.ui;

import java.io.Serializable;

public final class SongInfo implements Serializable {
    public final String title;
    public final String url;
    public String localPath;

    public SongInfo(String title, String url, String localPath) {
        this.title = title;
        this.url = url;
        this.localPath = localPath;
    }
}
