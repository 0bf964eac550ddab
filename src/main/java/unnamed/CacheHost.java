/*
 * Owns one PageLoader per host and exposes it through a static accessor.
 */
package unnamed;

public final class CacheHost {

    public final PageLoader loader = new PageLoader();

    public static PageLoader loader(CacheHost host) {
        return host.loader;
    }
}
