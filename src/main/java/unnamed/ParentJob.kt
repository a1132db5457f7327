/*
 * A Job that also exposes a childJobCancellationCause CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

public interface ParentJob : Job {
    public val childJobCancellationCause: CancellationException
}
