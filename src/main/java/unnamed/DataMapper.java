package unnamed;

public final class DataMapper implements ml1 {
    /**
     * Passes the module's endpoints through dj1.d. The module itself is not kept.
     */
    public static ApiClient2 mapResponse(NetworkModule2 module) {
        return dj1.d(module.provideEndpoints());
    }
}
