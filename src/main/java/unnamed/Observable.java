/*
 * An empty class with no members, passed around only as a value.
 */
package unnamed;

public class Observable {}
