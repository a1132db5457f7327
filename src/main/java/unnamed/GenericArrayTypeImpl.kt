/*
 * Represents an array whose element is any reflective type; its name appends brackets to the
 * element's string form, and equality and hash rest only on the component type, so it equals any
 * GenericArrayType with the same component.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType, Type {

    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = elementType.typeToString() + "[]"

    override fun equals(other: Any?): Boolean = other is GenericArrayType && genericComponentType == other.getGenericComponentType()

    override fun hashCode(): Int = genericComponentType.hashCode()

    override fun toString(): String = typeName
}
