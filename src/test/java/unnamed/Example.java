/*
 * Prints a few results: scoped provider identity, filter binding, construction without a
 * constructor and SQL id lists.
 */
package unnamed;

import java.util.List;
import javax.inject.Provider;

/** Runs a few of the library's calls and prints what they give; see the README. */
public class Example {

    public static void main(String[] args) throws Exception {
        Provider provider = ScopedProvider.of(() -> new Object());
        System.out.println("ScopedProvider gives one instance: " + (provider.get() == provider.get()));

        PredicateFilter filter = new PredicateFilter(42, new Observable(), new Strategy(13));
        // 42 passes the check, so bind gives back the same filter.
        Expression kept = filter.bind("positive", value -> (Integer) value > 0);
        // Checked against the original filter: 42 is not odd, so bind gives a RenamedFilter named
        // "odd" whose value is null.
        Expression renamed = filter.bind("odd", value -> (Integer) value % 2 == 1);
        System.out.println("bind(positive) keeps the filter: " + (kept == filter) + ", value " + kept.value());
        System.out.println("bind(odd) renames it: " + ((RenamedFilter) renamed).name + ", value " + renamed.value());

        System.out.println("made without its constructor: "
                + ObjectInstantiator.INSTANCE.newInstance(UseCaseCameraConfig.class));
        // Prints (1, 2, 3).
        System.out.println("event ids in SQL: " + SqliteEventStore.toIdList(List.of(1, 2, 3)));
    }
}
