/*
 * Reasons recorded with dropped-event tallies; the name is stored as text.
 */
package unnamed;

public enum DropReason {
  MAX_RETRIES_REACHED
}
