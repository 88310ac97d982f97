/*
 * Abstract Binder base for the remote interface, with a zero flag constant.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface {
    public static final int FLAG_NONE = 0;

}
