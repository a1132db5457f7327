/*
 * Static provider of the interceptor that NetworkModule2.authInterceptor builds for the given
 * context; a null result throws instead of being returned.
 */
package unnamed;

import android.content.Context;
import okhttp3.Interceptor;
import dagger.internal.Preconditions;

/**
 * Provides Interceptor from NetworkModule2.authInterceptor.
 */
public final class InterceptorFactory {
    public static Interceptor provide(NetworkModule2 module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.authInterceptor(context));
    }
}
