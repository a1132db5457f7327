/*
 * A zero-argument lambda whose every call builds a new KProperty2Impl.Getter for the stored
 * two-receiver property. Passing 0 to Lambda declares that arity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.KProperty2Impl

public class ValueProvider2<P1 : Any, P2 : Any, R : Any>(public val source: KProperty2Impl<P1, P2, R>) :
    () -> KProperty2Impl.Getter<P1, P2, R>,
    Lambda<KProperty2Impl.Getter<P1, P2, R>>(0) {
    override fun invoke(): KProperty2Impl.Getter<P1, P2, R> = KProperty2Impl.Getter(source)
}
