package unnamed;

/** Encoder whose protobuf field descriptors use tags 1 to 4. */
public final class SessionEncoder implements ObjectEncoder {

  public static final SessionEncoder INSTANCE = new SessionEncoder();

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
      ObjectEncoderContext context = (ObjectEncoderContext) ctx;
      throw null;
    }
    throw new ClassCastException();
  }
}
