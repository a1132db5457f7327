/*
 * Holds two named marker objects, each also reachable from Java through a getter with a camel-case
 * JVM name.
 */
package unnamed

internal object ChannelSymbols {
    internal val REMOVED_TASK_SYMBOL = SymbolTag("REMOVED_TASK")
    internal val CLOSED_EMPTY_SYMBOL = SymbolTag("CLOSED_EMPTY")

    @JvmName("getRemovedTaskSymbol")
    internal fun getREMOVED_TASK_SYMBOL() = REMOVED_TASK_SYMBOL

    @JvmName("getClosedEmptySymbol")
    internal fun getCLOSED_EMPTY_SYMBOL() = CLOSED_EMPTY_SYMBOL
}
