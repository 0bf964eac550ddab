/*
 * Checks that a scoped provider calls its delegate only once and rejects a re-entrant call that
 * gives a different result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Provider;
import org.junit.Test;

public class ScopedProviderTest {

  @Test
  public void getAsksTheDelegateOnce() {
    AtomicInteger calls = new AtomicInteger();
    Provider provider = ScopedProvider.of(calls::incrementAndGet);
    assertEquals(1, provider.get());
    assertEquals(1, provider.get());
    assertEquals(1, calls.get());
    // Wrapping an already scoped provider gives the same object back.
    assertSame(provider, ScopedProvider.of(provider));
  }

  @Test
  public void reentryWithAnotherResultFails() {
    AtomicInteger calls = new AtomicInteger();
    // An array lets the lambda refer to the provider before it is assigned.
    Provider[] scoped = new Provider[1];
    scoped[0] = ScopedProvider.of(() -> calls.incrementAndGet() == 1 ? "outer " + scoped[0].get() : "inner");
    IllegalStateException e = assertThrows(IllegalStateException.class, scoped[0]::get);
    // The inner call gets "inner", so the outer call produces "outer inner", and the mismatch
    // throws.
    assertTrue(e.getMessage().contains("different results: inner & outer inner"));
  }
}
