package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job as ContextElement

public interface CancellableJob : ContextElement {
    /**
     * Non-null, so every implementation must always supply an exception instance.
     */
    public val childJobCancellationCause: CancellationException
}
