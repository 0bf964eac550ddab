package unnamed;

/** Encoder whose protobuf field descriptors use tags 1 to 4. */
public final class EventEncoder implements ObjectEncoder {

  /**
   * Shared instance; the encoder keeps no fields.
   */
  public static final EventEncoder INSTANCE = new EventEncoder();

  // Builds the property maps for tags 1 to 4; the results are not kept.
  static {
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(1, IntEncoding.DEFAULT)));
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(2, IntEncoding.DEFAULT)));
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(3, IntEncoding.DEFAULT)));
    FieldProperties.freeze(FieldProperties.of(Protobuf.class, new ProtobufProperty(4, IntEncoding.DEFAULT)));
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
