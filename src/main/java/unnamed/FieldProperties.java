package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A field's property map, each property kept under its type. */
public final class FieldProperties {

  public static Map<Class<?>, Object> of(Class<?> type, Object property) {
    Map<Class<?>, Object> properties = new HashMap<>();
    properties.put(type, property);
    return properties;
  }

  public static Map<Class<?>, Object> freeze(Map<Class<?>, Object> properties) {
    return Collections.unmodifiableMap(new HashMap<>(properties));
  }
}
