/*
 * Builds a child qualified name by appending one identifier segment to a parent name. childOf
 * delegates to childFqName for a FqName parent. childOfPackage delegates to childOfPackageSafe for
 * a FqNameUnsafe parent, which converts the result with toSafe().
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class FqNameUtilsKt {
    public static final FqName childOf(FqName parent, String str) {
        return childFqName(parent, str);
    }

    public static final FqName childOfPackage(FqNameUnsafe unsafeParent, String str) {
        return childOfPackageSafe(unsafeParent, str);
    }

    public static final FqName childFqName(FqName parent, String str) {
        // Name.identifier turns str into a single segment, so a parent a.b with "c" gives a.b.c.
        FqName child = parent.child(Name.identifier(str));
        Intrinsics.checkNotNullExpressionValue(child, "child(Name.identifier(name))");
        return child;
    }

    /**
     * Unlike childFqName, this starts from a FqNameUnsafe, and toSafe() turns the child into the FqName returned.
     */
    public static final FqName childOfPackageSafe(FqNameUnsafe unsafeParent, String str) {
        FqName child = unsafeParent.child(Name.identifier(str)).toSafe();
        Intrinsics.checkNotNullExpressionValue(child, "child(Name.identifier(name)).toSafe()");
        return child;
    }
}
