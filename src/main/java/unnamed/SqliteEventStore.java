/*
 * Keeps retry bookkeeping in SQLite: per-event attempt counts, dropped-event tallies keyed by
 * transport and reason, and each transport's next request time. Every write goes through
 * getDatabase, which opens the database and creates the schema on first use.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.StringJoiner;

/** Stores events, their dropped counts and each transport's next retry time. */
public final class SqliteEventStore extends SQLiteOpenHelper {

  /** A null name gives an in-memory database. */
  public SqliteEventStore(Context context, String name) {
    // Schema version 1; onCreate runs only when the database is new.
    super(context, name, null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // num_attempts starts at 0 when an insert omits it.
    db.execSQL(
        "CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL,"
            + " num_attempts INTEGER NOT NULL DEFAULT 0)");
    // The composite key gives one tally row per transport and reason pair.
    db.execSQL(
        "CREATE TABLE log_event_dropped (transport_name TEXT NOT NULL, reason TEXT NOT NULL,"
            + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (transport_name, reason))");
    db.execSQL(
        "CREATE TABLE transport_contexts (transport_name TEXT PRIMARY KEY,"
            + " next_request_ms INTEGER NOT NULL)");
  }

  /**
   * With a single version there is nothing to migrate.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

  public SQLiteDatabase getDatabase() {
    return getWritableDatabase();
  }

  /** Gives "(1, 2, 3)" from the events' row ids. */
  public static String toIdList(Iterable events) {
    // An empty iterable gives "()"; String.valueOf turns a null id into the text null.
    StringJoiner ids = new StringJoiner(", ", "(", ")");
    for (Object id : events) {
      ids.add(String.valueOf(id));
    }
    return ids.toString();
  }

  public void recordDroppedEvents(int count, DropReason reason, String transportName) {
    SQLiteDatabase database = getDatabase();
    // Seeds a zero row so the update below always finds one; an existing row is left as it is.
    database.execSQL(
        "INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)",
        new Object[] {transportName, reason.name()});
    // Adds count to the tally: calling with 2 and then with 3 leaves 5.
    database.execSQL(
        "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
            + " WHERE transport_name = ? AND reason = ?",
        new Object[] {count, transportName, reason.name()});
  }

  public void persist(RecordedEvent event) {
    // The transport name is the primary key, so a later call replaces the stored time instead of
    // adding a row.
    getDatabase()
        .execSQL(
            "INSERT OR REPLACE INTO transport_contexts VALUES (?, ?)",
            new Object[] {event.context.name, event.time});
  }
}
