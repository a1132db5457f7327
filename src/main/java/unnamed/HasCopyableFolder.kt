/*
 * Fold step reporting whether any context element is a CopyableThreadContextElement. Once true,
 * the result stays true.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

object HasCopyableFolder : (Boolean, CoroutineContext.Element) -> Boolean {
    fun combine(hasCopyable: Boolean, element: CoroutineContext.Element) =
        hasCopyable || element is CopyableThreadContextElement<*>

    override fun invoke(hasCopyable: Boolean, element: CoroutineContext.Element) = combine(hasCopyable, element)
}
