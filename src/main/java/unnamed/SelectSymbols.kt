/*
 * Two named marker objects, exposed to Java as static fields.
 */
package unnamed

@JvmField
val NO_DECISION_SYMBOL: Any = SymbolTag("NO_DECISION")

@JvmField
val RETRY_ATOMIC_SYMBOL: Any = SymbolTag("RETRY_ATOMIC")
