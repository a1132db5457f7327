/*
 * Static provider that passes the service locator to NetworkModule2.provideTokenRepository and
 * throws via Preconditions on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides AuthHeaderInterceptor from NetworkModule2.provideTokenRepository.
 */
public final class AuthHeaderInterceptorFactory {
    public static AuthHeaderInterceptor provide(NetworkModule2 module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenRepository(serviceLocator));
    }
}
