/*
 * Serializable holder for one listed audio file: its path and a drawable resource id.
 */
package app.ui;

import java.io.Serializable;

public final class AudioItem2 implements Serializable {
    public String path;
    public int resourceId;
}
