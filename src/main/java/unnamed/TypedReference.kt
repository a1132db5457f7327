package unnamed

import kotlin.reflect.KDeclarationContainer as Typed

interface TypedReference : Typed {

    /**
     * Class<*> is unbounded, so using the target as a specific type needs a cast.
     */
    val targetClass: Class<*>
}
