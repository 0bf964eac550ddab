package unnamed;

import java.util.concurrent.ScheduledFuture;

/** A task scheduled so that it completes the given completer. */
public interface Task {
  ScheduledFuture addCompleter(Completer completer);
}
