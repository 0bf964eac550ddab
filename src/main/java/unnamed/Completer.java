package unnamed;

/** Receives a task's outcome; the caller of addCompleter hands it in. */
public interface Completer {
  void set(Object result);

  void setException(Throwable e);
}
