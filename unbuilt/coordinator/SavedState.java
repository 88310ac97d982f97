/*
 * Parcelable saved state that adds a sparse array of child states, keyed by int, to its parent's
 * state. Writing stores the count, then all keys as one int array, then all values as one
 * parcelable array. The parcel constructor reads them back in that order and rebuilds the array.
 */
package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import callbacks.StateCreator;
import viewstate.AbstractSavedState;

public final class SavedState extends AbstractSavedState {
	public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(2);
	public SparseArray childStates;

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int count;
		super.writeToParcel(parcel, flags);
		SparseArray sparseArray = this.childStates;
		int index = 0;
		// A null array is written as count 0 followed by two empty arrays, so reading it back
		// gives an empty array rather than null.
		if (sparseArray != null) {
			count = sparseArray.size();
		} else {
			count = 0;
		}
		parcel.writeInt(count);
		int[] keys = new int[count];
		Parcelable[] values = new Parcelable[count];
		while (index < count) {
			keys[index] = this.childStates.keyAt(index);
			values[index] = (Parcelable) this.childStates.valueAt(index);
			index++;
		}
		parcel.writeIntArray(keys);
		parcel.writeParcelableArray(values, flags);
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
		this.childStates = new SparseArray(readInt);
		// Keys were written in keyAt order, which is ascending, so appending them in stored order
		// keeps the rebuilt array sorted.
		for (int i = 0; i < readInt; i++) {
			this.childStates.append(iArr[i], readParcelableArray[i]);
		}
	}
}
