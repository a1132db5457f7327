package unnamed;

/**
 * Adds nothing beyond Provider of T.
 */
public interface TypedSource<T> extends javax.inject.Provider<T> {

}
