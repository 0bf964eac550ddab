package unnamed;

/** No way is left to skip a constructor, so every type is refused. */
public final class FallbackInstantiator extends ObjectInstantiator {

  @Override
  public Object newInstance(Class<?> objectType) {
    throw new UnsupportedOperationException("Cannot allocate " + objectType);
  }
}
