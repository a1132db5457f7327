/*
 * Dagger provision helper; a null result from the module makes checkNotNullFromProvides throw
 * instead of injecting null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides LoginRepository from NetworkModule2.provideLoginRepository.
 */
public final class LoginRepositoryFactory {
    public static LoginRepository provide(NetworkModule2 module, ServiceLocator serviceLocator, LoginApiService loginApiService) {
        return Preconditions.checkNotNullFromProvides(module.provideLoginRepository(serviceLocator, loginApiService));
    }
}
