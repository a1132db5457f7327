/*
 * Reports whether a KotlinType, once unwrapped, is a FlexibleType; a null argument fails the
 * parameter check with an exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeChecksKt {

    public static final boolean isFlexible(KotlinType node) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        return node.unwrap() instanceof FlexibleType;
    }
}
