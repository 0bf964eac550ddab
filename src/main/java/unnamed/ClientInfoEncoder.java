package unnamed;

/** Encoder whose protobuf field descriptors use tags 1 to 7. */
public final class ClientInfoEncoder implements ObjectEncoder {

  /**
   * Shared instance; the encoder keeps no fields.
   */
  public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

  // Builds the property maps for tags 1 to 7; the results are not kept.
  static {
    // Each call builds a descriptor for one tag only; changing these tags has no effect on encode.
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(1, IntEncoding.DEFAULT)));
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(2, IntEncoding.DEFAULT)));
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(3, IntEncoding.DEFAULT)));
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(4, IntEncoding.DEFAULT)));
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(5, IntEncoding.DEFAULT)));
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(6, IntEncoding.DEFAULT)));
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(7, IntEncoding.DEFAULT)));
  }

  // Encoding is not supported: null input ends in a NullPointerException, anything else in a
  // ClassCastException.
  @Override
  public final void encode(Object obj, Object ctx) {
    if (obj == null) {
      // The cast runs first, so a null obj with a ctx that is not an ObjectEncoderContext throws
      // ClassCastException, not NullPointerException.
      ObjectEncoderContext context = (ObjectEncoderContext) ctx;
      throw null;
    }
    throw new ClassCastException();
  }
}
