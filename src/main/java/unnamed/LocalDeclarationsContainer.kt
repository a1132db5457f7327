/*
 * Declaration container that refuses introspection. Constructor descriptors, functions,
 * properties, the Java class and members all throw KotlinReflectionInternalError through
 * throwUnsupported, while getLocalProperty returns null for any index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

internal object LocalDeclarationsContainer : KDeclarationContainerImpl() {
    /**
     * Returns Nothing, so each override can use it as its body or getter whatever the declared
     * type.
     */
    fun throwUnsupported(): Nothing =
        throw KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")

    override val constructorDescriptors: Collection<ConstructorDescriptor>
        get() = throwUnsupported()

    override fun getFunctions(name: Name): Collection<FunctionDescriptor> = throwUnsupported()

    override fun getProperties(name: Name): Collection<PropertyDescriptor> = throwUnsupported()

    override val jClass: Class<*>
        get() = throwUnsupported()

    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throwUnsupported()

    /**
     * The only lookup that does not throw; callers get null instead of an error.
     */
    override fun getLocalProperty(index: Int): PropertyDescriptor? {
        return null
    }
}
