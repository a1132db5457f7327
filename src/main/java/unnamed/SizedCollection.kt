/*
 * Abstract Java-backed collection whose subclasses must supply the size.
 */
package unnamed

import java.util.AbstractCollection

internal abstract class SizedCollection<E> : AbstractCollection<E>(), Collection<E> {

    abstract override val size: Int
}
