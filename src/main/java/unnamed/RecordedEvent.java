/*
 * An event's timestamp paired with the transport it belongs to.
 */
package unnamed;

public final class RecordedEvent {

  public final long time;
  public final TransportContext context;

  public RecordedEvent(long time, TransportContext context) {
    this.time = time;
    this.context = context;
  }
}
