package unnamed

import java.util.concurrent.CancellationException

public interface CancellableJob : ContextElement {
    /**
     * Non-null, so every implementation must always supply an exception instance.
     */
    public val cancellationException: CancellationException
}
