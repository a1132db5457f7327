package unnamed;

/**
 * A Java annotation argument whose value can be fetched with {@link #getValue()}.
 */
public interface ValueProvider extends kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument {
    /**
     * The return type is Object, so callers must cast it to the type they expect.
     */
    Object getValue();
}
