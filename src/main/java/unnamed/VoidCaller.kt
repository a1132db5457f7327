/*
 * A Caller for declarations that cannot be invoked: it reports no member, a void return and no
 * parameters. Calling it always throws UnsupportedOperationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.calls.Caller

internal object VoidCaller : Caller<Nothing?> {

    override val member: Nothing? get() = null

    /**
     * Void.TYPE is the primitive void class, not the boxed Void.
     */
    override val returnType: Type get() = Void.TYPE

    override val parameterTypes: List<Type> get() = emptyList()

    override fun call(args: Array<*>): Any {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }
}
