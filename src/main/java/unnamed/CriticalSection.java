/*
 * A single-method callback whose run gives back an Object result.
 */
package unnamed;

public interface CriticalSection {
  Object run();
}
