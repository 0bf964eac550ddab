/*
 * Tracks connection state and the consumers waiting on it; fail moves to the failed state and
 * hands the waiting consumers to the handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Consumer;

/**
 * Holds the consumers waiting for a connection; state is 0 until connected, 1 once connected and
 * 2 once failed.
 */
public final class Dispatcher {

    public static final int FAILED = 2;

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final List<Consumer<Notification>> pending = new ArrayList<>();
    public final Handler handler;
    public final Executor scheduler;
    public int state;

    public Dispatcher(Handler handler, Executor scheduler) {
        this.handler = handler;
        this.scheduler = scheduler;
    }

    public void fail(Throwable e) {
        // A separate list, so clearing pending below does not empty what the notification
        // delivers.
        ArrayList<Object> consumers = new ArrayList<>();
        lock.writeLock().lock();
        try {
            state = FAILED;
            consumers.addAll(pending);
            pending.clear();
        } finally {
            lock.writeLock().unlock();
        }
        // Posted after the lock is released, so consumers run on the handler's thread without
        // holding the write lock.
        handler.post(new Notification(consumers, FAILED, e));
    }
}
