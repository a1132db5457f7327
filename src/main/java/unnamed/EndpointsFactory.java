package unnamed;

import dagger.internal.Preconditions;

public final class EndpointsFactory {
    /**
     * Provides ApiClient2 from NetworkModule2.provideEndpoints.
     */
    public static ApiClient2 provide(NetworkModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideEndpoints());
    }
}
