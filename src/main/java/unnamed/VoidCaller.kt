package unnamed

import java.lang.reflect.Type

internal object VoidCaller : gf {

    override fun k(): Void? = null

    override fun c(): Type = Void.TYPE

    override fun j(): List<Type> = yj.h()

    /**
     * Always throws; this caller only describes a void return type.
     */
    override fun i(args: Array<Any?>): Any {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }
}
