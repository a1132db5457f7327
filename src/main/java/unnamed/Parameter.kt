/*
 * Describes one parameter of a callable by type, position, name and flags.
 */
package unnamed

import kotlin.reflect.KType

public interface Parameter : Annotated {
    public val type: KType

    public val isVararg: Boolean

    public val kind: Kind

    public val index: Int

    public val name: String?

    val hasDefaultValue : Boolean


    /**
     * Instance receiver, extension receiver, or ordinary value.
     */
    public enum class Kind {
        INSTANCE,

        EXTENSION_RECEIVER,

        VALUE
    }
}
