/*
 * Checks that UseCaseCameraConfig equality and hash code follow only its two adapters, so the
 * factory lambda and lazy creation result make no difference, and that toString lists its fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UseCaseCameraConfigTest {

    @Test
    public void equalityCountsOnlyTheAdaptersByIdentity() {
        GraphStateAdapter graphState = new GraphStateAdapter();
        SessionConfigAdapter sessionConfig = new SessionConfigAdapter();
        UseCaseCameraConfig config =
                new UseCaseCameraConfig(x -> x, graphState, sessionConfig, new LazyCreationResult());

        // The factory and lazy result differ from those of config, yet both must be equal and hash
        // alike.
        UseCaseCameraConfig other = new UseCaseCameraConfig(x -> null, graphState, sessionConfig, null);
        assertEquals(config, other);
        assertEquals(config.hashCode(), other.hashCode());
        // A new adapter instance on either side breaks equality, even when the other adapter is
        // shared.
        assertNotEquals(config, new UseCaseCameraConfig(null, new GraphStateAdapter(), sessionConfig, null));
        assertNotEquals(config, new UseCaseCameraConfig(null, graphState, new SessionConfigAdapter(), null));
        assertFalse(config.equals("config"));
        assertFalse(config.equals(null));
        assertTrue(config.toString().startsWith("UseCaseCameraConfig(cameraGraphFactory="));
        // Requires sessionProcessor to print as null and the lazy result to print with a name in
        // package unnamed.
        assertTrue(config.toString().contains(", sessionProcessor=null, lazyCreationResult=unnamed."));
    }
}
