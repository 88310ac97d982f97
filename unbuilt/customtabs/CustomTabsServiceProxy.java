package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import browser.CallbackBinder;

/**
 * Client-side proxy that sends calls to a remote service over the wrapped binder. Each call writes
 * the interface token first so the receiving side can check it.
 */
public final class CustomTabsServiceProxy implements TabsServiceInterface {
	public IBinder binder;

	public final boolean newSession(CallbackBinder customTabsCallback) throws RemoteException {
		// Uses two pooled parcels, one for the request and one for the reply. The finally block
		// returns both to the pool even when the transaction throws.
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			obtain.writeStrongBinder(customTabsCallback);
			IBinder iBinder = this.binder;
			boolean z = false;
			// Transaction code 3 selects the remote method, so these codes must match the
			// service's numbering.
			if (!iBinder.transact(3, obtain, obtain2, 0)) {
				int defaults = ServiceDefaults.defaultValue;
			}
			// readException rethrows a failure reported by the remote side before the reply is
			// read. A nonzero int in the reply means true.
			obtain2.readException();
			if (obtain2.readInt() != 0) {
				z = true;
			}
			return z;
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

	public final int postMessage(CallbackBinder customTabsCallback, String str, Bundle bundle) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			obtain.writeStrongBinder(customTabsCallback);
			obtain.writeString(str);
			// The 1 marks the bundle as present. The bundle must be non-null, since writeToParcel
			// is called on it directly.
			obtain.writeInt(1);
			bundle.writeToParcel(obtain, 0);
			IBinder iBinder = this.binder;
			if (!iBinder.transact(8, obtain, obtain2, 0)) {
				int i = ServiceDefaults.defaultValue;
			}
			obtain2.readException();
			return obtain2.readInt();
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}

	public final boolean mayLaunchUrl(CallbackBinder customTabsCallback, Uri uri) throws RemoteException {
		boolean z = false;
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			obtain.writeStrongBinder(customTabsCallback);
			// The Uri is written behind a presence flag: 1 followed by the Uri, or just 0, so a
			// null uri is accepted.
			if (uri != null) {
				obtain.writeInt(1);
				uri.writeToParcel(obtain, 0);
			} else {
				obtain.writeInt(0);
			}
			IBinder iBinder = this.binder;
			if (!iBinder.transact(7, obtain, obtain2, 0)) {
				int i = ServiceDefaults.defaultValue;
			}
			obtain2.readException();
			if (obtain2.readInt() != 0) {
				z = true;
			}
			return z;
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

	public final boolean warmup() throws RemoteException {
		boolean z = false;
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			// The only argument is a single long with value 0.
			obtain.writeLong(0);
			IBinder iBinder = this.binder;
			if (!iBinder.transact(2, obtain, obtain2, 0)) {
				int i = ServiceDefaults.defaultValue;
			}
			obtain2.readException();
			if (obtain2.readInt() != 0) {
				z = true;
			}
			return z;
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}
}
