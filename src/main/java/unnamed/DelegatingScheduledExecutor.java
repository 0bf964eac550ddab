package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Waits out delays on the scheduler and runs the tasks on the delegate. */
public final class DelegatingScheduledExecutor {

  public final Executor delegate;
  public final ScheduledExecutorService scheduler;

  public DelegatingScheduledExecutor(Executor delegate, ScheduledExecutorService scheduler) {
    this.delegate = delegate;
    this.scheduler = scheduler;
  }
}
