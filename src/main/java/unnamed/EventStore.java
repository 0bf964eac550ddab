/*
 * Pairs the SQLite event store with the clock used to time records.
 */
package unnamed;

public final class EventStore {

  public final SqliteEventStore sqliteStore;
  public final Clock clock;

  public EventStore(SqliteEventStore sqliteStore, Clock clock) {
    this.sqliteStore = sqliteStore;
    this.clock = clock;
  }
}
