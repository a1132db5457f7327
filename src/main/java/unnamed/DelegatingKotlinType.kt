package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as f41
import kotlin.reflect.jvm.internal.impl.types.SimpleType as e02
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes as nd2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as ed2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as je2
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner as wt0

/**
 * A type which delegates most of its operations to another type.
 *
 * Used e.g. to return different specializations of a type depending on a type refiner.
 */
abstract class DelegatingKotlinType : e02() {

    abstract val delegate: e02

    /** Returns a new instance with the given delegate */
    abstract fun replaceDelegate(newDelegate: e02): DelegatingKotlinType

    override fun getMemberScope(): f41 =
        delegate.memberScope

    override fun getArguments(): List<je2> = delegate.getArguments()

    override fun getConstructor(): ed2 = delegate.getConstructor()

    override fun getAttributes(): nd2 = delegate.getAttributes()

    override fun isMarkedNullable(): Boolean = delegate.isMarkedNullable()

    /**
     * The cast throws ClassCastException if the refiner returns something other than an e02.
     */
    override fun refine(kotlinTypeRefiner: wt0): e02 =
        replaceDelegate(kotlinTypeRefiner.refineType(delegate) as e02)

}
