package unnamed;

/**
 * Adds nothing beyond Initializer of T.
 */
public interface TypedSource<T> extends javax.inject.Provider<T> {

}
