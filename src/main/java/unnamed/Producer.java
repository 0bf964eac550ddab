/*
 * Binds a subscription to a strategy and the executor work runs on; all three are fixed at
 * construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class Producer {

    public final Subscription subscription;
    public final Strategy strategy;
    public final Executor scheduler;

    public Producer(Subscription subscription, Strategy strategy, Executor scheduler) {
        this.subscription = subscription;
        this.strategy = strategy;
        this.scheduler = scheduler;
    }
}
