/*
 * Crop settings passed between components as a Parcelable: a ratio of two positive ints, whether
 * that ratio is fixed, and whether the crop overlay shows. Both sides default to 1 and the overlay
 * to shown. The Parcel constructor must read the four fields in exactly the order writeToParcel
 * writes them, with each boolean packed as one byte.
 */
package crop;

import android.os.Parcel;
import android.os.Parcelable;

public class CropOptions implements Parcelable {
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    public boolean showCropOverlay = true;

    public CropOptions() {
    }

    protected CropOptions(Parcel in) {
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        fixAspectRatio = in.readByte() != 0;
        showCropOverlay = in.readByte() != 0;
    }

    /**
     * Rejects a zero or negative side, e.g. 0:1 or 4:-3. Nothing else in the class calls this, and
     * the fields are public, so callers must run it themselves.
     */
    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            return new CropOptions(in);
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeByte((byte) (showCropOverlay ? 1 : 0));
    }
}
