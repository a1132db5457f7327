package unnamed

import kotlin.reflect.KFunction as br0
import kotlin.reflect.KProperty as qr0
import kotlin.Unit as xg2

interface gr0<V> : qr0<V> {

    interface a<V> : qr0.Accessor<V>, br0<xg2>

    /**
     * Implementations return the nested a, bound to the same V.
     */
    fun h(): a<V>
}
