/*
 * Filter expression holding a value. bind tests that value with the given function and either
 * keeps this filter or builds a RenamedFilter under the given name.
 */
package unnamed;

import java.util.function.Function;

public final class PredicateFilter extends Expression {

    public final Observable factory;
    public final Object value;
    public final Strategy adapter;

    public PredicateFilter(Object value, Observable factory, Strategy adapter) {
        this.value = value;
        this.factory = factory;
        this.adapter = adapter;
    }

    @Override
    public final Object value() {
        return value;
    }

    @Override
    public final Expression bind(String value, Function method) {
        // The function must return a Boolean: null throws on unboxing, and another type throws
        // ClassCastException.
        return (Boolean) method.apply(this.value)
                ? this
                : new RenamedFilter(this.value, value, adapter, factory);
    }
}
