/*
 * Describes a type parameter's name, upper bounds and variance as a classifier.
 */
package unnamed

import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KVariance

public interface TypeParameter : KClassifier {
    public val name: String

    public val upperBounds: List<KType>

    public val variance: KVariance
}
