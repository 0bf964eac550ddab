package unnamed;

import java.util.List;
import java.util.function.Consumer;

/** Hands each consumer the dispatcher's state and error when the handler runs it. */
public final class Notification implements Runnable {

    public final List<?> consumers;
    public final int state;
    public final Throwable error;

    public Notification(List<?> consumers, int state, Throwable error) {
        this.consumers = consumers;
        this.state = state;
        this.error = error;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        for (Object consumer : consumers) {
            ((Consumer<Notification>) consumer).accept(this);
        }
    }
}
