/*
 * Subscriber that, on subscription, gives its owner a producer and hands the dispatcher's queued
 * consumers to a posted notification; errors go to the dispatcher.
 */
package unnamed;

import java.util.ArrayList;

public final class EventSubscriber extends Subscriber {

    public final Connector owner;

    public EventSubscriber(Connector owner) {
        this.owner = owner;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        owner.subscription = subscription;
        owner.producer = new Producer(owner.subscription, new Strategy(13),
                owner.dispatcher.scheduler);

        Dispatcher dispatcher = owner.dispatcher;
        ArrayList<Object> consumers = new ArrayList<>();

        // Setting the state and moving the pending list happen under one write lock, and posting
        // waits until after unlocking.
        dispatcher.lock.writeLock().lock();

        try {
            dispatcher.state = 1;
            consumers.addAll(dispatcher.pending);
            dispatcher.pending.clear();
        } finally {
            dispatcher.lock.writeLock().unlock();
        }
        dispatcher.handler.post(
                new Notification(consumers, dispatcher.state, null)
        );
    }

    @Override
    public final void onError(Throwable e) {
        this.owner.dispatcher.fail(e);
    }
}
