package unnamed

/**
 * A type which delegates most of its operations to another type.
 *
 * Used e.g. to return different specializations of a type depending on a type refiner.
 */
abstract class DelegatingKotlinType : e02() {

    abstract val delegate: e02

    /** Returns a new instance with the given delegate */
    abstract fun replaceDelegate(newDelegate: e02): DelegatingKotlinType

    override val memberScope: f41
        get() = delegate.memberScope

    override fun N0(): List<je2> = delegate.N0()

    override fun O0(): ed2 = delegate.O0()

    override fun P0(): nd2 = delegate.P0()

    override fun Q0(): Boolean = delegate.Q0()

    /**
     * The cast throws ClassCastException if the refiner returns something other than an e02.
     */
    override fun R0(kotlinTypeRefiner: wt0): e02 =
        replaceDelegate(kotlinTypeRefiner.h_3(delegate) as e02)

    /**
     * Same result as R0, returned as nh2.
     */
    override fun U0(kotlinTypeRefiner: wt0): nh2 = R0(kotlinTypeRefiner)
}
