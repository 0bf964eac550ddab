/*
 * Checks that each encoder rejects inputs of the wrong type and that frozen field properties are
 * read-only.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Map;
import org.junit.Test;

public class EncodersTest {

  @Test
  public void encodersLoadAndRefuseToEncode() {
    for (ObjectEncoder encoder :
        new ObjectEncoder[] {ClientInfoEncoder.INSTANCE, SessionEncoder.INSTANCE, EventEncoder.INSTANCE}) {
      // Null in both arguments throws NullPointerException, while a String in either slot throws
      // ClassCastException.
      assertThrows(NullPointerException.class, () -> encoder.encode(null, null));
      assertThrows(ClassCastException.class, () -> encoder.encode(null, "context"));
      assertThrows(ClassCastException.class, () -> encoder.encode("event", null));
    }
  }

  @Test
  public void frozenPropertiesHoldThePropertyUnderItsType() {
    ProtobufProperty property = new ProtobufProperty(3, IntEncoding.DEFAULT);
    // freeze copies into an unmodifiable map, so the property is found under Protobuf.class and
    // removal throws.
    Map<Class<?>, Object> properties =
        FieldProperties.freeze(FieldProperties.of(Protobuf.class, property));
    assertSame(property, properties.get(Protobuf.class));
    assertThrows(UnsupportedOperationException.class, () -> properties.remove(Protobuf.class));
  }
}
