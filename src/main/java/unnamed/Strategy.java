/*
 * Wraps a single int kind fixed at construction.
 */
package unnamed;

public final class Strategy {

    public final int kind;

    public Strategy(int kind) {
        this.kind = kind;
    }
}
