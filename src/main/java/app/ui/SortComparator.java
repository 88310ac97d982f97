/*
 * Orders Files by lastModified, newest first; equal times compare as 0. The raw Comparator casts
 * both arguments, so every element must be a File.
 */
package app.ui;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (type) {
            default:
            case 0: {
                File file1=(File) o1;
                long time1=file1.lastModified();
                File file2= (File) o2;
                long time2=file2.lastModified();
                // E.g. times 200 and 100 give -1, so the 200 file sorts first.
                if(time1 <= time2) {
                    if (file1.lastModified() < file2.lastModified()) {
                        return 1;
                    }
                    else
                        return 0;
                }
                return -1;
            }

        }
    }
}
