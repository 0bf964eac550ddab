/*
 * Checks that the default instantiator skips constructors and that the fallback refuses every
 * type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ObjectInstantiatorTest {

  static class Guarded {
    int value = 7;

    Guarded() {
      throw new IllegalStateException("constructor ran");
    }
  }

  @Test
  public void newInstanceSkipsTheConstructor() throws Exception {
    // The initializer setting 7 runs as part of the constructor, so a value of 0 shows that the
    // constructor, and its throw, did not run.
    assertEquals(0, ((Guarded) ObjectInstantiator.INSTANCE.newInstance(Guarded.class)).value);
  }

  @Test
  public void fallbackRefuses() {
    assertThrows(UnsupportedOperationException.class,
        () -> new FallbackInstantiator().newInstance(Guarded.class));
  }
}
