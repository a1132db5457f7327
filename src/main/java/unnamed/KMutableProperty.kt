package unnamed

import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

interface KMutableProperty<V> : KProperty<V> {

    interface Setter<V> : KProperty.Accessor<V>, KFunction<Unit>

    /**
     * Implementations return the nested Setter, bound to the same V.
     */
    fun getSetter(): Setter<V>
}
