/*
 * A declaration container that also exposes the Java class it targets.
 */
package unnamed

import kotlin.reflect.KDeclarationContainer

interface TypedReference : KDeclarationContainer {

    val targetClass: Class<*>
}
