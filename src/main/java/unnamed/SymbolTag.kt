/*
 * Named marker whose string form wraps its symbol in angle brackets; symbol "A" prints "<A>".
 */
package unnamed

class SymbolTag(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
