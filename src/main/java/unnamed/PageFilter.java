/*
 * A filter type passed into page loads; it declares no members.
 */
package unnamed;

public class PageFilter {}
