package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * A type which delegates most of its operations to another type.
 *
 * Used e.g. to return different specializations of a type depending on a type refiner.
 */
abstract class DelegatingKotlinType : SimpleType() {

    abstract val delegate: SimpleType

    /** Returns a new instance with the given delegate */
    abstract fun replaceDelegate(newDelegate: SimpleType): DelegatingKotlinType

    override fun getMemberScope(): MemberScope =
        delegate.memberScope

    override fun getArguments(): List<TypeProjection> = delegate.getArguments()

    override fun getConstructor(): TypeConstructor = delegate.getConstructor()

    override fun getAttributes(): TypeAttributes = delegate.getAttributes()

    override fun isMarkedNullable(): Boolean = delegate.isMarkedNullable()

    /**
     * The cast throws ClassCastException if the refiner returns something other than a SimpleType.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType =
        replaceDelegate(kotlinTypeRefiner.refineType(delegate) as SimpleType)

}
