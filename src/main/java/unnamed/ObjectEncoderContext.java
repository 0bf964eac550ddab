/*
 * Marker interface for encoding contexts; it declares no methods.
 */
package unnamed;

public interface ObjectEncoderContext {}
