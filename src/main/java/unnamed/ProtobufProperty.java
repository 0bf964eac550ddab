/*
 * Immutable protobuf field property: its tag number and integer encoding.
 */
package unnamed;

public record ProtobufProperty(int tag, IntEncoding intEncoding) implements Protobuf {}
