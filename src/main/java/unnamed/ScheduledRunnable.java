package unnamed;

import java.util.concurrent.Executors;

/** Runs on the scheduler when the delay is over: hands the runnable to the delegate. */
public final class ScheduledRunnable implements Runnable {

  public final DelegatingScheduledExecutor executor;
  public final Runnable runnable;
  public final Completer completer;
  public final int kind;

  public ScheduledRunnable(
      DelegatingScheduledExecutor executor, Runnable runnable, Completer completer, int kind) {
    this.executor = executor;
    this.runnable = runnable;
    this.completer = completer;
    this.kind = kind;
  }

  @Override
  public void run() {
    new ScheduledCallable(executor, Executors.callable(runnable), completer).run();
  }
}
