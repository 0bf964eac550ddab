/*
 * An empty class that carries no data or behaviour here.
 */
package unnamed;

public class LazyCreationResult {}
