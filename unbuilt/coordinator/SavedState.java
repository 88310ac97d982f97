package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import callbacks.StateCreator;
import viewstate.AbstractSavedState;

public final class SavedState extends AbstractSavedState {
	public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(2);
	public SparseArray childStates;

	/**
	 * Writes a count, then an int array of keys, then a parcelable array of values. The reading
	 * constructor must use the same order.
	 */
	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		int i2;
		super.writeToParcel(parcel, i);
		SparseArray sparseArray = this.childStates;
		int i3 = 0;
		if (sparseArray != null) {
			i2 = sparseArray.size();
		} else {
			// A null map writes count 0 followed by empty arrays.
			i2 = 0;
		}
		parcel.writeInt(i2);
		int[] iArr = new int[i2];
		Parcelable[] parcelableArr = new Parcelable[i2];
		while (i3 < i2) {
			iArr[i3] = this.childStates.keyAt(i3);
			parcelableArr[i3] = (Parcelable) this.childStates.valueAt(i3);
			i3++;
		}
		parcel.writeIntArray(iArr);
		parcel.writeParcelableArray(parcelableArr, i);
	}

	public SavedState(Parcelable parcelable) {
		super(parcelable);
	}

	public SavedState(Parcel parcel, ClassLoader classLoader) {
		super(parcel, classLoader);
		int readInt = parcel.readInt();
		int[] iArr = new int[readInt];
		parcel.readIntArray(iArr);
		Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
		// Reading always produces a non-null map, which may be empty.
		this.childStates = new SparseArray(readInt);
		for (int i = 0; i < readInt; i++) {
			this.childStates.append(iArr[i], readParcelableArray[i]);
		}
	}
}
