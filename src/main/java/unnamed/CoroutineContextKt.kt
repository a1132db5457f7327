@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker

/**
 * @param originalContext original [CoroutineContext]
 * @param appendContext context to append
 * @param isNewCoroutine flag, indicating whether currently a new coroutine is being created, which affects copying of [CopyableThreadContextElement]
 */
public fun newCoroutineContext(
    originalContext: CoroutineContext,
    appendContext: CoroutineContext,
    isNewCoroutine: Boolean,
): CoroutineContext {

    // With no CopyableThreadContextElement on either side, plain context addition is enough and nothing is
    // copied or merged.
    val creatingChild = hasCopyableElements(originalContext)
    val mergingChild = hasCopyableElements(appendContext)

    if (!creatingChild && !mergingChild) {
        return originalContext + appendContext
    }

    var mergeContext = appendContext

    // Rebuilds the original context element by element. A copyable element whose key is also in
    // the appended context is merged with it, and that key is removed so it is not added a second
    // time at the end.
    var initialContext = originalContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
        if (element !is CopyableThreadContextElement<*>) {
            return@fold acc + element
        }

        when (val merge = mergeContext[element.key]) {
            // A copyable element without a counterpart is copied only when a new coroutine is
            // being created.
            null -> acc + if (isNewCoroutine) element.copyForChild() else element
            else -> {
                mergeContext = mergeContext.minusKey(element.key)
                acc + element.mergeForChild(merge)
            }
        }
    }

    // Copyable elements left in the appended context are always copied with copyForChild, whatever
    // isNewCoroutine is.
    if (mergingChild) {
        mergeContext = mergeContext.fold(EmptyCoroutineContext, CopyableElementFolder)
    }

    // Appended elements come last, so on a shared key they replace the folded original.
    return initialContext + mergeContext
}

public val CoroutineContext.coroutineName: String? get() = null


fun hasCopyableElements(context: CoroutineContext) = context.fold(false, HasCopyableFolder)

/**
 * Creates the context for a new coroutine in [scope]: [context] is merged into the scope's context,
 * and [Dispatchers.Default] is added when the result has no [ContinuationInterceptor].
 */
fun newContextForScope(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val childContext = newCoroutineContext(
        originalContext = scope.coroutineContext,
        appendContext = context,
        isNewCoroutine = true
    )

    // Dispatchers.Default is added only when no interceptor is present, so a dispatcher from the
    // scope or the context is kept.
    return if (childContext === Dispatchers.Default || childContext[ContinuationInterceptor] != null) childContext
    else childContext + Dispatchers.Default
}

/**
 * Walks up the caller frames of [frame] and returns the first [UndispatchedCoroutine],
 * or null when a [DispatchedCoroutine] is reached first or there is no further caller.
 */
tailrec fun findCallerWithContext(frame: CoroutineStackFrame): UndispatchedCoroutine<*>? {
    // Stops at a DispatchedCoroutine or when there is no caller; tailrec keeps long frame chains from
    // growing the stack.
    if (frame is DispatchedCoroutine<*>) return null
    val callerFrame = frame.callerFrame ?: return null
    if (callerFrame is UndispatchedCoroutine<*>) return callerFrame

    return findCallerWithContext(callerFrame)
}

/**
 * When [context] carries an [UndispatchedMarker], saves [oldState] on the nearest [UndispatchedCoroutine]
 * among the callers of [frame] and returns that element.
 */
fun updateThreadContext(
    frame: Continuation<*>,
    context: CoroutineContext,
    oldState: Any?
) = when {
    // Only CoroutineStackFrame continuations whose context carries an UndispatchedMarker are handled;
    // otherwise null is returned and nothing is saved.
    frame is CoroutineStackFrame -> context.takeIf { context[UndispatchedMarker] != null }
        ?.let<CoroutineContext, UndispatchedCoroutine<*>?> { findCallerWithContext(frame) }
        ?.also { event -> event.saveThreadContext(context, oldState) }
    else -> null
}
