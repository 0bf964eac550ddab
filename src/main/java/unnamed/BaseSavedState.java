/*
 * Base for saved-state objects that carry a parent state through a Parcel. Passing EMPTY_STATE to
 * the one-argument constructor stores null, and a null parent read back from a parcel becomes
 * EMPTY_STATE, so the two forms map onto each other across a write and read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public final Parcelable superState;

    public BaseSavedState(Parcelable superState) {
        if (superState == null) {
            // A null parent is rejected; callers with no parent pass EMPTY_STATE.
            Diagnostics.fail("superState must not be null");
            throw null;
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public BaseSavedState() {
        superState = null;
    }

    public BaseSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }

    public static final Parcelable.Creator<BaseSavedState> CREATOR =
            new SavedStateCreator(0);
}
