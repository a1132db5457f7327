/*
 * create passes the result of ServiceModule's provideService through dj1.d and returns that as the
 * AppService.
 */
package unnamed;

public final class ProviderFactory implements ml1 {
    public static AppService create() {
        return dj1.d(ServiceModule.INSTANCE.provideService());
    }
}
