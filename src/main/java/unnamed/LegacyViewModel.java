package unnamed;

/**
 * A view model or presenter of a legacy screen that a ViewModelComponent starts and disposes with
 * its fragment.
 */
public interface LegacyViewModel {

    /**
     * Starts the work (loading), called each time the fragment resumes.
     */
    void start();

    /**
     * Releases the work (disposables), called once when the fragment is destroyed.
     */
    void release();
}
