/*
 * Holds a Bundle of extras next to the parent view state so it can be written to and restored from
 * a Parcel.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import drawer.BundleStateCreator;
import viewstate.BaseState;

public final class SavedBundleState extends BaseState {

    public Bundle extras;

    public SavedBundleState(Parcelable superState) {
        super(superState);
    }

    public SavedBundleState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Read after the superclass fields because writeToParcel writes the Bundle after them.
        extras = source.readBundle(loader);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(extras);
    }

    public static final Parcelable.Creator<SavedBundleState> CREATOR = new BundleStateCreator(13);
}
