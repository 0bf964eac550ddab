package unnamed;

/** Names a transport; the name keys its next retry time. */
public final class TransportContext {

  public final String name;

  public TransportContext(String name) {
    this.name = name;
  }
}
