/*
 * One class serves two jobs, chosen by constructor: addCompleter schedules a runnable or callable
 * on a delegating executor, and run counts a failed attempt for stored events and saves the next
 * retry time. The fields hold different types for each job, so each method casts them and works
 * only on an object built by the matching constructor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Either schedules a runnable or callable on a delegating executor, or records a failed attempt
 * for events and stores the time of the next retry.
 */
public final class RetryEventsTask implements Task, CriticalSection {

  public final int kind;
  public final Object owner;
  public final Object payload;
  public final long delay;
  public final Object extra;

  public RetryEventsTask(
      EventStore eventStore,
      Iterable events,
      TransportContext transportContext,
      long nextRetryWaitTimeMillis) {
    kind = 2;
    owner = eventStore;
    payload = events;
    extra = transportContext;
    delay = nextRetryWaitTimeMillis;
  }

  @Override
  public ScheduledFuture addCompleter(Completer completer) {
    DelegatingScheduledExecutor executor = (DelegatingScheduledExecutor) owner;
    // Kind 0 treats payload as a Runnable; any other kind treats it as a Callable.
    switch (kind) {
      case 0:
        {
          Runnable runnable = (Runnable) payload;
          TimeUnit unit = (TimeUnit) extra;
          return executor.scheduler.schedule(
              new ScheduledRunnable(executor, runnable, completer, 1), delay, unit);
        }
      default:
        {
          Callable callable = (Callable) payload;
          TimeUnit unit = (TimeUnit) extra;
          return executor.scheduler.schedule(
              new ScheduledCallable(executor, callable, completer), delay, unit);
        }
    }
  }

  @Override
  public Object run() {
    EventStore eventStore = (EventStore) owner;
    Iterable events = (Iterable) payload;
    TransportContext transportContext = (TransportContext) extra;
    SqliteEventStore store = eventStore.sqliteStore;
    // With no events, the database work is skipped, but the retry time below is still stored.
    if (events.iterator().hasNext()) {
      String sql =
          "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in "
              .concat(SqliteEventStore.toIdList(events));
      SQLiteDatabase database = store.getDatabase();
      // The increment, the drop counts and the delete share one transaction, so the counted events
      // are the ones removed.
      database.beginTransaction();
      try {
        database.compileStatement(sql).execute();
        // Events at 16 or more attempts are counted per transport as dropped before deletion; for
        // example, three such rows for one transport give one call with count 3.
        Cursor cursor =
            database.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                null);
        try {
          while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            store.recordDroppedEvents(count, DropReason.MAX_RETRIES_REACHED, transportName);
          }
        } finally {
          cursor.close();
        }
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    }
    // Clock value plus delay; for example, 1000 plus 500 stores 1500.
    long reattemptTime = eventStore.clock.now() + delay;
    store.persist(new RecordedEvent(reattemptTime, transportContext));
    return null;
  }

  public RetryEventsTask(
      DelegatingScheduledExecutor executor, Object task, long delay, TimeUnit unit, int kind) {
    this.kind = kind;
    owner = executor;
    payload = task;
    this.delay = delay;
    extra = unit;
  }
}
