/*
 * Function object that builds a getter for the wrapped two-receiver property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlin.reflect.jvm.internal.KProperty2Impl

class ValueHolderFactory(
    @JvmField val source: KProperty2Impl<Any?, Any?, Any?>
) : () -> KProperty2Impl.Getter<Any?, Any?, Any?> {
    /**
     * Each call constructs a new Getter from source; nothing is cached between calls.
     */
    override fun invoke(): KProperty2Impl.Getter<Any?, Any?, Any?> = KProperty2Impl.Getter(source)
}
