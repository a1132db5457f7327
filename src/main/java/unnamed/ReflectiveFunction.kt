/*
 * Wraps a reflected Method as a callable in two forms. StaticFunction takes the receiver as its
 * first argument and lists the declaring class as its only parameter type. BoundFunction calls on
 * a fixed receiver and declares no parameter types. Both check the arguments before invoking.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Type

sealed class ReflectiveFunction(
    private val method: Method,
    private val parameterTypes: List<Type>
) : Callable2<Method?> {

    private val returnType: Type = method.returnType

    override fun getReturnType(): Type = returnType

    override fun getParameterTypes(): List<Type> = parameterTypes

    /**
     * Returns no member even though a method is held.
     */
    override fun getMember(): Method? = null

    fun invokeMethod(instance: Any?, args: Array<Any?>): Any? =
        method.invoke(instance, *args)

    class StaticFunction(unboxMethod: Method) :
        ReflectiveFunction(unboxMethod, listOf<Type>(unboxMethod.declaringClass)) {

        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            val receiver = args[0]
            // Example: args [r, x] invokes the method on r with [x], and args [r] invokes it with
            // no arguments.
            val parameterArgs = if (args.size > 1) args.copyOfRange(1, args.size) else emptyArray()
            return invokeMethod(receiver, parameterArgs)
        }
    }

    class BoundFunction(unboxMethod: Method, private val boundReceiver: Any?) :
        ReflectiveFunction(unboxMethod, emptyList<Type>()),
        ReceiverBound {

        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            return invokeMethod(boundReceiver, args)
        }
    }
}
