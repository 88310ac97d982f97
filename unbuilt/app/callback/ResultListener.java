/*
 * Callback with one method that receives a delivered IpcMessage.
 */
package app.callback;

import app.dispatch.IpcMessage;

public interface ResultListener {
    public void deliver(IpcMessage msgImpl);
}
