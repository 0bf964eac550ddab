/*
 * Abstract Closeable with no members; subclasses supply close().
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableResource implements Closeable {}
