/*
 * Creates instances by reflectively invoking a static method with the target type and
 * Object.class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Allocates through the static ObjectInputStream.newInstance, running only Object's constructor. */
public final class ObjectInputStreamInstantiator extends ObjectInstantiator {

  public final Method newInstance;

  public ObjectInputStreamInstantiator(Method newInstance) {
    this.newInstance = newInstance;
  }

  @Override
  public Object newInstance(Class<?> objectType)
      throws IllegalAccessException, InvocationTargetException {
    // The null receiver makes this a static call; an exception thrown inside surfaces as
    // InvocationTargetException.
    return newInstance.invoke(null, objectType, Object.class);
  }
}
