/*
 * Resolves Java classes to class descriptors by forwarding each request to a
 * JavaDescriptorResolver that is supplied after construction through setResolver. The resolver
 * must be set before resolveClass is first called, or getResolver throws an uninitialized-property
 * exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JavaDescriptorResolver;

public final class DelegatingClassResolver implements ModuleClassResolver {

    public DelegatingClassResolver() {
    }

    @Override
    public ClassDescriptor resolveClass(JavaClass javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");

        // A null javaClass fails in the check above, and an unset resolver fails inside
        // getResolver.
        return getResolver().resolveClass(javaClass);
    }

    public final void setResolver(JavaDescriptorResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "<set-?>");
        this.resolver = resolver;
    }

    public JavaDescriptorResolver resolver;

    public final JavaDescriptorResolver getResolver() {
        JavaDescriptorResolver current = this.resolver;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("resolver");
            // Never reached, because the call above throws.
            return null;
        }
    }
}
