/*
 * Holds a dispatcher plus a subscription and producer filled in after construction.
 */
package unnamed;

public final class Connector {

    public final Dispatcher dispatcher;
    public Subscription subscription;
    public Producer producer;

    public Connector(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
