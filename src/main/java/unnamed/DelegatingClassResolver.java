package unnamed;

public final class DelegatingClassResolver implements ClassResolver {

    public DelegatingClassResolver() {
    }

    @Override
    public ClassDescriptor resolve(JavaClass javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");

        return getResolver().resolveClass(javaClass);
    }

    /**
     * Rejects null, so this setter can never clear a resolver once it is set.
     */
    public final void setResolver(DescriptorResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "<set-?>");
        this.resolver = resolver;
    }

    public DescriptorResolver resolver;

    /**
     * Throws until setResolver() has run; the return null after the throwing call is never
     * reached.
     */
    public final DescriptorResolver getResolver() {
        DescriptorResolver current = this.resolver;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("resolver");
            return null;
        }
    }
}
