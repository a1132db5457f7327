/*
 * Passes both dependencies to the module in the order shown and rejects a null result with a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides LoginRepository from ServiceModule.provideLoginService.
 */
public final class LoginServiceFactory {
    public static LoginRepository provide(ServiceModule module, LoginApiService loginApiService, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideLoginService(loginApiService, serviceLocator));
    }
}
