package unnamed;

import java.util.concurrent.Callable;

/** Runs on the scheduler when the delay is over: hands the callable to the delegate. */
public final class ScheduledCallable implements Runnable {

  public final DelegatingScheduledExecutor executor;
  public final Callable callable;
  public final Completer completer;

  public ScheduledCallable(
      DelegatingScheduledExecutor executor, Callable callable, Completer completer) {
    this.executor = executor;
    this.callable = callable;
    this.completer = completer;
  }

  @Override
  public void run() {
    executor.delegate.execute(
        () -> {
          try {
            completer.set(callable.call());
          } catch (Exception e) {
            completer.setException(e);
          }
        });
  }
}
