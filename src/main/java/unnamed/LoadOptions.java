/*
 * Options passed to a page load; with no fields, it carries nothing.
 */
package unnamed;

public class LoadOptions {}
