/*
 * Creates instances through a reflected allocateInstance call on the held Unsafe object, which
 * skips every constructor and leaves fields at their default values.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Allocates through sun.misc.Unsafe.allocateInstance. */
public final class UnsafeInstantiator extends ObjectInstantiator {

  public final Method allocateInstance;
  public final Object unsafe;

  public UnsafeInstantiator(Method allocateInstance, Object unsafe) {
    this.allocateInstance = allocateInstance;
    this.unsafe = unsafe;
  }

  @Override
  public Object newInstance(Class<?> objectType)
      throws IllegalAccessException, InvocationTargetException {
    // The Unsafe object is the receiver because allocateInstance is an instance method.
    return allocateInstance.invoke(unsafe, objectType);
  }
}
