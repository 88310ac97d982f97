/*
 * Parcelable sticker entry with an image URL and a position string. The public constructor sets
 * both to the same name.
 */
package d3;

import android.os.Parcel;
import android.os.Parcelable;

public class StickerItem implements Parcelable {
    public String imageUrl;
    public String position;

    public StickerItem(String name) {
        this.imageUrl = name;
        this.position = name;
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, image URL first. Swapping
     * either side would exchange the fields after a round trip.
     */
    protected StickerItem(Parcel in) {
        imageUrl = in.readString();
        position = in.readString();
    }

    public static final Creator<StickerItem> CREATOR = new Creator<StickerItem>() {
        @Override
        public StickerItem createFromParcel(Parcel in) {
            return new StickerItem(in);
        }

        @Override
        public StickerItem[] newArray(int size) {
            return new StickerItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(position);
    }
}
