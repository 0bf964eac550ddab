/*
 * Drives RetryEventsTask against an in-memory event store: one run counts an attempt for each
 * listed event, drops events that reach sixteen attempts, and stores the transport's next request
 * time. It also runs the task as a scheduled job whose outcome reaches a completer after passing
 * through the delegate.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RetryEventsTaskTest {

  /**
   * JUnit builds a new test object for each test, so each test starts from an empty database.
   */
  private final SqliteEventStore store = new SqliteEventStore(RuntimeEnvironment.getApplication(), null);

  /**
   * Joins one expression per row with spaces into a single comparable string.
   */
  private String query(String columns, String table) {
    return DatabaseUtils.stringForQuery(
        store.getDatabase(), "SELECT group_concat(" + columns + ", ' ') FROM " + table, null);
  }

  private void retry(List<Long> events, long now) {
    // Fixes the clock at now and uses a 500 ms retry delay for transport a.
    new RetryEventsTask(new EventStore(store, () -> now), events, new TransportContext("a"), 500).run();
  }

  @Test
  public void runCountsAnAttemptAndDropsEventsAtSixteen() {
    store.getDatabase().execSQL("INSERT INTO events VALUES (1, 'a', 14), (2, 'a', 15), (3, 'b', 0)");
    // Event 1 goes from 14 to 15, event 2 goes from 15 to 16 and is deleted, and event 3 goes from
    // 0 to 1.
    retry(Arrays.asList(1L, 2L, 3L), 1000);

    assertEquals("1:15 3:1", query("_id || ':' || num_attempts", "events"));
    // Only event 2 was dropped, so the tally for transport a is 1.
    assertEquals("a:MAX_RETRIES_REACHED:1",
        query("transport_name || ':' || reason || ':' || events_dropped_count", "log_event_dropped"));
    // The next request time is 1000 plus 500.
    assertEquals("a:1500", query("transport_name || ':' || next_request_ms", "transport_contexts"));
  }

  @Test
  public void runWithNoEventsOnlyStoresTheTime() {
    store.getDatabase().execSQL("INSERT INTO events VALUES (1, 'a', 15)");
    // Two runs with no events: attempt counts stay as they were, and the second time replaces the
    // first, giving 2000 plus 500.
    retry(List.of(), 1000);
    retry(List.of(), 2000);

    assertEquals("1:15", query("_id || ':' || num_attempts", "events"));
    assertEquals("a:2500", query("transport_name || ':' || next_request_ms", "transport_contexts"));
  }

  @Test
  public void scheduledTasksRunOnTheDelegateAndCompleteTheirCompleters() throws Exception {
    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    AtomicInteger delegated = new AtomicInteger();
    // The delegate counts each call and runs the task inline on the scheduler thread.
    DelegatingScheduledExecutor executor = new DelegatingScheduledExecutor(task -> {
      delegated.incrementAndGet();
      task.run();
    }, scheduler);
    List<Object> outcomes = new ArrayList<>();
    Completer completer = new Completer() {
      @Override
      public void set(Object result) {
        outcomes.add(result);
      }

      @Override
      public void setException(Throwable e) {
        outcomes.add(e);
      }
    };
    Exception failure = new Exception("failed");
    Runnable runnable = () -> {};
    Callable<Object> callable = () -> "value";
    Callable<Object> failing = () -> {
      throw failure;
    };
    for (Object task : new Object[] {runnable, callable, failing}) {
      // 10 ms delay, with kind 0 for the runnable and 1 for the callables; get waits for each run
      // before the next one starts.
      new RetryEventsTask(executor, task, 10, TimeUnit.MILLISECONDS, task == runnable ? 0 : 1)
          .addCompleter(completer).get();
    }
    scheduler.shutdown();

    // The runnable gives null, the callable its value and the failing callable its exception, and
    // each one went through the delegate once.
    assertEquals(Arrays.asList(null, "value", failure), outcomes);
    assertEquals(3, delegated.get());
  }
}
