package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("LeakingThis")
public abstract class Decision<in Affected : Any> : Node() {
    @Volatile
    private var _consensus: Any? = NO_DECISION_SYMBOL

    override val decision: Decision<*>
        get() = this

    /**
     * Once decided, prepare is skipped, but onDecided still runs on every call.
     */
    final override fun decide(affected: Any?): Any? {
        var decision = _consensus
        if (decision === NO_DECISION_SYMBOL) decision = decideOnce(prepare(affected as Affected))
        onDecided(affected as Affected, decision)
        return decision
    }

    public abstract fun onDecided(affected: Affected, failure: Any?)

    /**
     * Tries to make decision on the prepared [decision], returns the final decision (either our value or the one that was already decided)
     */
    public fun decideOnce(decision: Any?): Any? {
        val current = _consensus
        if (current !== NO_DECISION_SYMBOL) return current
        // Only the first successful compare-and-set fixes the value; later callers get the stored
        // one.
        return if (consensusUpdater.compareAndSet(this, NO_DECISION_SYMBOL, decision)) decision
        else _consensus
    }

    /**
     * Sort key allows node ordering.
     */
    public open val sortKey: Long
        get() = 0L

    public abstract fun prepare(affected: Affected): Any?

    private companion object {
        // The field is bound by name, so renaming _consensus breaks this.
        private val consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Decision::class.java, Any::class.java, "_consensus")
    }
}
