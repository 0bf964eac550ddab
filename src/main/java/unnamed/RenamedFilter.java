package unnamed;

import java.util.function.Function;

/** A filter whose value a check refused, kept under the name of that check. */
public final class RenamedFilter extends Expression {

    public final Object value;
    public final String name;
    public final Strategy adapter;
    public final Observable factory;

    public RenamedFilter(Object value, String name, Strategy adapter, Observable factory) {
        this.value = value;
        this.name = name;
        this.adapter = adapter;
        this.factory = factory;
    }

    @Override
    public final Object value() {
        return null;
    }

    @Override
    public final Expression bind(String name, Function method) {
        return this;
    }
}
