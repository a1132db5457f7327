/*
 * Describes a reflective member callable with an argument array, with a default check that the
 * array length equals arity.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Callable2<out M: Member> {

    val member: M
    val parameterTypes: List<Type>
    val returnType: Type

    fun checkArgumentCount(args: Array<out Any?>) {
        // Too few or too many arguments both throw before any invocation.
        if (arity != args.size) {
            throw IllegalArgumentException("Callable expects $arity arguments, but ${args.size} were provided.")
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<out Any?>): Any?
}
