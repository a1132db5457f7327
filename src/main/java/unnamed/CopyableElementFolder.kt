/*
 * Fold step that adds each context element to the accumulated context, putting copyForChild() in
 * place of any CopyableThreadContextElement.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

object CopyableElementFolder : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return when (element) {
            is CopyableThreadContextElement<*> -> context + element.copyForChild()
            else -> context + element
        }
    }
}
