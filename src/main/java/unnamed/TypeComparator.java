/*
 * Checks two unwrapped Kotlin types for strict equality through one stateless singleton. A null
 * argument fails the parameter check before any comparison, and the comparison itself is done by
 * AbstractStrictEqualityTypeChecker.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.AbstractStrictEqualityTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;

public final class TypeComparator {
    public static final TypeComparator INSTANCE = new TypeComparator();

    public final boolean areEqual(UnwrappedType a, UnwrappedType b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Always compares with the shared SimpleClassicTypeSystemContext as the context.
        return AbstractStrictEqualityTypeChecker.INSTANCE.strictEqualTypes(SimpleClassicTypeSystemContext.INSTANCE, a, b);
    }
}
