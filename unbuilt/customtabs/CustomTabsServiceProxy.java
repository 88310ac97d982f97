/*
 * Client-side binder proxy for the custom tabs service interface. Each call obtains a data parcel
 * and a reply parcel, writes the interface token and arguments, and transacts with a fixed code.
 * It then rethrows any remote exception carried in the reply and reads an int result, recycling
 * both parcels in a finally block. The codes are 2 for warmup, 3 for newSession, 7 for
 * mayLaunchUrl and 8 for postMessage.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import browser.CallbackBinder;

public final class CustomTabsServiceProxy implements TabsServiceInterface {
	public IBinder binder;

	public final boolean newSession(CallbackBinder customTabsCallback) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			data.writeStrongBinder(customTabsCallback);
			IBinder iBinder = this.binder;
			boolean result = false;
			// A false return from transact does not stop the reply from being read afterwards.
			if (!iBinder.transact(3, data, reply, 0)) {
				int defaults = ServiceDefaults.defaultValue;
			}
			reply.readException();
			// Any non-zero int in the reply means true.
			if (reply.readInt() != 0) {
				result = true;
			}
			return result;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	public final int postMessage(CallbackBinder customTabsCallback, String message, Bundle bundle) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			data.writeStrongBinder(customTabsCallback);
			data.writeString(message);
			// The leading 1 marks the bundle as present, and the bundle is written
			// unconditionally, so it must not be null.
			data.writeInt(1);
			bundle.writeToParcel(data, 0);
			IBinder iBinder = this.binder;
			if (!iBinder.transact(8, data, reply, 0)) {
				int i = ServiceDefaults.defaultValue;
			}
			reply.readException();
			// Returns the service's int result unchanged.
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		// Returns the remote binder that every call on this proxy transacts with.
		return this.binder;
	}

	public final boolean mayLaunchUrl(CallbackBinder customTabsCallback, Uri uri) throws RemoteException {
		boolean result = false;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			data.writeStrongBinder(customTabsCallback);
			// A 1 or 0 flag before the Uri tells the receiver whether a Uri follows, so a null uri
			// is sent as flag 0 alone.
			if (uri != null) {
				data.writeInt(1);
				uri.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			IBinder iBinder = this.binder;
			if (!iBinder.transact(7, data, reply, 0)) {
				int i = ServiceDefaults.defaultValue;
			}
			reply.readException();
			if (reply.readInt() != 0) {
				result = true;
			}
			return result;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	public final boolean warmup() throws RemoteException {
		boolean result = false;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			// warmup sends a single long of 0 as its argument.
			data.writeLong(0);
			IBinder iBinder = this.binder;
			if (!iBinder.transact(2, data, reply, 0)) {
				int i = ServiceDefaults.defaultValue;
			}
			reply.readException();
			if (reply.readInt() != 0) {
				result = true;
			}
			return result;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
