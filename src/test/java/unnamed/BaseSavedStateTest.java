/*
 * Checks that a saved state's parent survives a parcel round trip, that the empty state reads back
 * as the same instance, and that a null parent is refused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseSavedStateTest {

    /**
     * A minimal subclass exposing both BaseSavedState constructors, one for saving and one for
     * restoring.
     */
    static class State extends BaseSavedState {
        State(Parcelable superState) {
            super(superState);
        }

        State(Parcel source, ClassLoader loader) {
            super(source, loader);
        }
    }

    /**
     * Writes a State wrapping superState, reads a new State from the same bytes and returns its
     * parent.
     */
    private static Parcelable throughParcel(Parcelable superState) {
        Parcel parcel = Parcel.obtain();
        new State(superState).writeToParcel(parcel, 0);
        // Rewinds so reading starts at the first byte written.
        parcel.setDataPosition(0);
        Parcelable read = new State(parcel, State.class.getClassLoader()).superState;
        parcel.recycle();
        return read;
    }

    @Test
    public void parentStateSurvivesAParcel() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        assertEquals("value", ((Bundle) throughParcel(bundle)).getString("key"));
        // Identity, not equality: the empty state must come back as the singleton.
        assertSame(BaseSavedState.EMPTY_STATE, throughParcel(BaseSavedState.EMPTY_STATE));
    }

    @Test
    public void emptyStateReadsBackAsItself() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(BaseSavedState.EMPTY_STATE, 0);
        parcel.setDataPosition(0);
        // Read on its own, the empty state must also come back as the singleton rather than a
        // copy.
        assertSame(BaseSavedState.EMPTY_STATE, parcel.readParcelable(EmptyState.class.getClassLoader()));
    }

    @Test
    public void nullParentStateFails() {
        // A null parent is rejected in the constructor, and the message is checked exactly.
        assertEquals("superState must not be null",
                assertThrows(IllegalStateException.class, () -> new State(null)).getMessage());
    }
}
