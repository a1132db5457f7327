/*
 * Computes the JVM erasure of a Kotlin type or classifier through internal kotlin-reflect classes,
 * which the file-level Suppress makes reachable. A KType resolves through its classifier, a KClass
 * is its own erasure, and a type parameter erases through its chosen upper bound.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

val KClassifier.jvmErasure: KClass<*>
    get() {
        if (this is KClass<*>) {
            return this
        }
        if (this !is KTypeParameter) {
            throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
        }
        // Prefer the first upper bound that is a real class, not an interface or annotation
        val bound = upperBounds.firstOrNull {
            it as KTypeImpl
            val classDescriptor = it.type.constructor.declarationDescriptor as? ClassDescriptor
            classDescriptor != null &&
                classDescriptor.kind != ClassKind.INTERFACE &&
                classDescriptor.kind != ClassKind.ANNOTATION_CLASS
        } ?: upperBounds.firstOrNull()
        // Falls back to the first bound of any kind, then to Any when there are no bounds; a bound
        // that is itself a type parameter recurses until a class is reached.
        return bound?.jvmErasure ?: Any::class
    }

val KType.jvmErasure: KClass<*>
    get() {
        val classifier = classifier
            ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
        return classifier.jvmErasure
    }
