/*
 * Encodes an object against a context, both passed untyped as Object.
 */
package unnamed;

public interface ObjectEncoder {
  void encode(Object obj, Object ctx);
}
