package unnamed

interface gr0<V> : qr0<V> {

    interface a<V> : qr0.a<V>, br0<xg2>

    /**
     * Implementations return the nested a, bound to the same V.
     */
    fun h(): a<V>
}
