/*
 * Static provider that returns the module's ApiClient and fails on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EndpointsFactory {
    /**
     * Provides ApiClient from NetworkModule2.provideEndpoints.
     */
    public static ApiClient provide(NetworkModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideEndpoints());
    }
}
