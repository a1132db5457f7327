package unnamed

/**
 * Abstract, so only subclasses become CoroutineContext.Element instances.
 */
public abstract class AbstractCoroutineElement : kotlin.coroutines.CoroutineContext.Element
