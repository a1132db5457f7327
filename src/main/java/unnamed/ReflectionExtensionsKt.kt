/*
 * Reads members and constructors through kotlin-reflect's internal implementation classes; the
 * casts throw ClassCastException for any KClass not backed by KClassImpl. memberProperties keeps
 * non-static members that are not extensions and are properties. primaryConstructor returns the
 * first constructor whose descriptor is primary, or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor

val <T : Any> KClass<T>.memberProperties: Collection<KProperty1<T, *>>
    get() = ((this as KClassImpl<T>).data.value.allNonStaticMembers
        .filter { it.isNotExtension }
        .filterIsInstance<KProperty1<T, *>>())

fun <T : Any> KClass<T>.primaryConstructor(): KFunction<T>? =
    (this as KClassImpl<T>).constructors.firstOrNull {
        ((it as KFunctionImpl).descriptor as ConstructorDescriptor).isPrimary
    }

val KCallableImpl<*>.isExtension
    get() = descriptor.extensionReceiverParameter != null

val KCallableImpl<*>.isNotExtension
    get() = !isExtension
