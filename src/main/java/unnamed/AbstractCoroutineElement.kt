package unnamed

/**
 * Abstract, so only subclasses become CoroutineContextEntry instances.
 */
public abstract class AbstractCoroutineElement : kotlin.coroutines.CoroutineContext.Element
