/*
 * An abstract value holder whose bind takes a name and a function.
 */
package unnamed;

import java.util.function.Function;

public abstract class Expression {

    public abstract Object value();

    public abstract Expression bind(String name, Function method);
}
