package unnamed;

public final class FqNameUtilsKt {
    /**
     * childOf and childOfPackage only delegate to the two methods below.
     */
    public static final b90 childOf(b90 parent, String str) {
        return childFqName(parent, str);
    }

    public static final b90 childOfPackage(c90 unsafeParent, String str) {
        return childOfPackageSafe(unsafeParent, str);
    }

    public static final b90 childFqName(b90 parent, String str) {
        b90 child = parent.c(k71.i(str));
        rk0.e(child, "child(Name.identifier(name))");
        return child;
    }

    /**
     * Unlike childFqName, this starts from a c90, and l() turns the child into the b90 returned.
     */
    public static final b90 childOfPackageSafe(c90 unsafeParent, String str) {
        b90 child = unsafeParent.c(k71.i(str)).l();
        rk0.e(child, "child(Name.identifier(name)).toSafe()");
        return child;
    }
}
