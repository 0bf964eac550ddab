/*
 * Receives a subscription when one starts, or the error when it fails.
 */
package unnamed;

public abstract class Subscriber {

    public abstract void onSubscribe(Subscription subscription);

    public abstract void onError(Throwable e);
}
