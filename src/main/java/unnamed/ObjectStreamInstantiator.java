/*
 * Creates instances by reflectively invoking a static method with the target type and a fixed
 * constructor id.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Allocates through the static ObjectStreamClass.newInstance with Object's constructor id. */
public final class ObjectStreamInstantiator extends ObjectInstantiator {

  /**
   * Passed as the second argument on every call; it is fixed at construction.
   */
  public final int constructorId;
  public final Method newInstance;

  public ObjectStreamInstantiator(int constructorId, Method newInstance) {
    this.constructorId = constructorId;
    this.newInstance = newInstance;
  }

  @Override
  public Object newInstance(Class<?> objectType)
      throws IllegalAccessException, InvocationTargetException {
    // The null receiver makes this a static call; an exception thrown inside surfaces as
    // InvocationTargetException.
    return newInstance.invoke(null, objectType, constructorId);
  }
}
