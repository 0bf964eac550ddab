/*
 * Checks that bind keeps a filter whose value passes each check and swaps in a RenamedFilter once
 * one fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PredicateFilterTest {

    @Test
    public void bindKeepsAnAcceptedFilterAndRenamesARefusedOne() {
        Strategy adapter = new Strategy(13);
        Observable factory = new Observable();
        PredicateFilter filter = new PredicateFilter(5, factory, adapter);
        // 5 is positive and below 10, so both binds give back the same filter.
        assertSame(filter, filter.bind("positive", v -> (Integer) v > 0).bind("small", v -> (Integer) v < 10));
        assertEquals(5, filter.value());

        // 5 is odd, so this check fails and the rename carries the check's name, adapter and
        // factory but no value.
        RenamedFilter renamed = (RenamedFilter) filter.bind("even", v -> (Integer) v % 2 == 0);
        assertEquals("even", renamed.name);
        assertSame(adapter, renamed.adapter);
        assertSame(factory, renamed.factory);
        assertNull(renamed.value());
        // A renamed filter ignores further checks and returns itself.
        assertSame(renamed, renamed.bind("large", v -> false));
    }
}
