/*
 * Wraps a provider so that its value is created once and then returned on every call, using
 * double-checked locking on volatile fields.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {

  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;
  public volatile Object instance;

  public static Provider of(Provider delegate) {
    if (delegate instanceof ScopedProvider) {
      // A provider that is already scoped is returned as is, so wrapping twice adds no layer.
      return delegate;
    }
    ScopedProvider result = new ScopedProvider();
    result.instance = UNINITIALIZED;
    result.delegate = delegate;
    return result;
  }

  @Override
  public final Object get() {
    Object instance = this.instance;
    // UNINITIALIZED, not null, marks the unset state, so a null result is cached too.
    if (instance == UNINITIALIZED) {
      synchronized (this) {
        instance = this.instance;
        if (instance == UNINITIALIZED) {
          final Provider provider = delegate;
          instance = provider.get();
          // Re-reading after get() catches a recursive call that already stored a value; a
          // different object means two instances would exist.
          Object currentInstance = this.instance;
          if (currentInstance != UNINITIALIZED && currentInstance != instance) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + instance
                    + ". This is likely due to "
                    + "a circular dependency.");
          }
          this.instance = instance;
          // The delegate is no longer needed once the value is cached.
          delegate = null;
        }
      }
    }
    return instance;
  }
}
