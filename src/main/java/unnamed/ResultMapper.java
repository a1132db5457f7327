package unnamed;

public final class ResultMapper implements MapperInterface {

    /**
     * Static helper. The created value goes through ModelFactory.requireNonNull before it is
     * returned.
     */
    public static Candidate toModel(final NetworkModule networkModule, final ApiClient apiClient) {
        return ModelFactory.requireNonNull(networkModule.create(apiClient));
    }
}
