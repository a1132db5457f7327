package unnamed;

/**
 * Adds nothing beyond Initializer of T.
 */
public interface TypedSource<T> extends Initializer<T> {

}
