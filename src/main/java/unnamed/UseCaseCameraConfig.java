/*
 * Value holder for a camera graph factory, a graph-state adapter, a session config adapter and a
 * lazy creation result. Equality and hashing use only the two adapters, compared by identity, so
 * configs that differ only in factory or lazy result compare equal.
 */
package unnamed;

import java.util.function.Function;

/**
 * Holds the camera graph factory and the adapters used to configure a camera for its use cases.
 */
public final class UseCaseCameraConfig {
    public final Function cameraGraphFactory;
    public final GraphStateAdapter graphStateToCameraStateAdapter;
    public final SessionConfigAdapter sessionConfigAdapter;
    public final LazyCreationResult lazyCreationResult;

    public UseCaseCameraConfig(
            final Function cameraGraphFactory,
            final GraphStateAdapter graphStateToCameraStateAdapter,
            final SessionConfigAdapter sessionConfigAdapter,
            final LazyCreationResult lazyCreationResult) {
        this.cameraGraphFactory = cameraGraphFactory;
        this.graphStateToCameraStateAdapter = graphStateToCameraStateAdapter;
        this.sessionConfigAdapter = sessionConfigAdapter;
        this.lazyCreationResult = lazyCreationResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, and a null argument yields a null class and so false.
        Class<?> oClass = o != null ? o.getClass() : null;
        if (!UseCaseCameraConfig.class.equals(oClass)) {
            return false;
        }

        UseCaseCameraConfig that = (UseCaseCameraConfig) o;
        return this.sessionConfigAdapter == that.sessionConfigAdapter
                && this.graphStateToCameraStateAdapter == that.graphStateToCameraStateAdapter;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if either adapter is null. The final multiply makes the
        // result a multiple of 31; for example, hashes 2 and 3 give (2*31+3)*31 = 2015.
        int result = sessionConfigAdapter.hashCode();
        result = 31 * result + graphStateToCameraStateAdapter.hashCode();
        return 31 * result;
    }

    @Override
    public String toString() {
        // sessionProcessor has no field and is printed as null.
        return "UseCaseCameraConfig("
                + "cameraGraphFactory=" + cameraGraphFactory + ", "
                + "graphStateToCameraStateAdapter=" + graphStateToCameraStateAdapter + ", "
                + "sessionConfigAdapter=" + sessionConfigAdapter + ", "
                + "sessionProcessor=null, "
                + "lazyCreationResult=" + lazyCreationResult + ")";
    }
}
