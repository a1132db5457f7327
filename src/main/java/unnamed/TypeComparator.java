package unnamed;

public final class TypeComparator {
    public static final TypeComparator INSTANCE = new TypeComparator();

    public final boolean areEqual(nh2 a, nh2 b) {
        rk0.f(a, "a");
        rk0.f(b, "b");
        // Always compares with the shared TypeSystemContextDelegate as the context.
        return TypeEqualityChecker.INSTANCE.strictlyEqual(TypeSystemContextDelegate.INSTANCE, a, b);
    }
}
