package unnamed

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

internal object LocalDeclarationsContainer : DeclarationContainer() {
    /**
     * The return type is Nothing, so this call can stand in for any member's result type.
     */
    fun throwUnsupported(): Nothing =
        throw KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")

    override val constructors: Collection<ConstructorInfo>
        get() = throwUnsupported()

    override fun getFunctions(name: Name): Collection<FunctionInfo> = throwUnsupported()

    override fun getProperties(name: Name): Collection<Variable> = throwUnsupported()

    override val jClass: Class<*>
        get() = throwUnsupported()

    /**
     * This is the only member that does not throw; it returns null for every index.
     */
    override fun getParameter(index: Int): Variable? {
        return null
    }
}
