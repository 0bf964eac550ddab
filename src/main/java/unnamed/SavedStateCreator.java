/*
 * Parcel creator that accepts only a null parent state and then yields the shared empty state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an EmptyState back from a Parcel as EMPTY_STATE. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<BaseSavedState> {

    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseSavedState createFromParcel(Parcel source, ClassLoader loader) {
        // Reading the parent consumes it from the parcel; a non-null parent fails through
        // Diagnostics with IllegalStateException.
        if (source.readParcelable(loader) != null) {
            Diagnostics.fail("superState must be null");
        }
        // The singleton rather than a new object, so identity checks against EMPTY_STATE hold
        // after a round trip.
        return BaseSavedState.EMPTY_STATE;
    }

    @Override
    public BaseSavedState createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public BaseSavedState[] newArray(int size) {
        return new BaseSavedState[size];
    }
}
