/*
 * Declares no members of its own; all behavior comes from BaseParcelable.
 */
package app.callback;

import app.parcel.BaseParcelable;

public final class TimeBucket extends BaseParcelable {
    public TimeBucket() {
    }
}
