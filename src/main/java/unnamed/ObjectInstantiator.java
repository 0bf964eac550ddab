/*
 * Chooses, once when the class loads, a way to create objects without running their constructors
 * and keeps it in INSTANCE. Strategies are tried in a fixed order, and an exception at any step
 * moves on to the next one; if all the reflective lookups fail, the fallback instantiator is used.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Helper class to create objects without calling their constructors. */
public abstract class ObjectInstantiator {

  /**
   * Never null after class initialisation, since every branch of the static block assigns a new
   * instantiator.
   */
  public static final ObjectInstantiator INSTANCE;

  public abstract Object newInstance(Class<?> objectType)
      throws IllegalAccessException, InvocationTargetException;

  // Tries sun.misc.Unsafe first, then ObjectStreamClass, then ObjectInputStream, else a fallback.
  static {
    ObjectInstantiator objectInstantiator;
    try {
      Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
      // theUnsafe is a static field, so get(null) reads it without an instance.
      Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
      unsafeField.setAccessible(true);
      Object unsafe = unsafeField.get(null);
      Method allocateInstanceMethod = unsafeClass.getMethod("allocateInstance", Class.class);
      objectInstantiator = new UnsafeInstantiator(allocateInstanceMethod, unsafe);
    } catch (Exception e) {
      // Ignore, try next approach
      try {
        Method getConstructorIdMethod =
            ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
        getConstructorIdMethod.setAccessible(true);
        // The constructor id is looked up for Object and then passed with each target class to
        // ObjectStreamClass.newInstance.
        int constructorId =
            (Integer) getConstructorIdMethod.invoke(null, Object.class);
        Method newInstanceMethod =
            ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
        newInstanceMethod.setAccessible(true);
        objectInstantiator =
            new ObjectStreamInstantiator(constructorId, newInstanceMethod);
      } catch (Exception e1) {
        // Ignore, try next approach
        try {
          // This variant of newInstance takes two Class arguments.
          Method newInstanceMethod =
              ObjectInputStream.class.getDeclaredMethod(
                  "newInstance", Class.class, Class.class);
          newInstanceMethod.setAccessible(true);
          objectInstantiator = new ObjectInputStreamInstantiator(newInstanceMethod);
        } catch (Exception e2) {
          // Reached only when all three reflective approaches have thrown.
          objectInstantiator = new FallbackInstantiator();
        }
      }
    }
    INSTANCE = objectInstantiator;
  }
}
