package unnamed;

import dagger.internal.Preconditions;

public final class DataMapper {
    /**
     * Passes the module's endpoints through dj1.d. The module itself is not kept.
     */
    public static ApiClient mapResponse(NetworkModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideEndpoints());
    }
}
