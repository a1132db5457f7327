/*
 * Both methods unwrap the type with S0 and accept the result only when it is a yq whose r0()
 * returns true; getClassDescriptorOrNull returns that yq or null, and isClassDescriptorResolved
 * returns the same test as a boolean.
 */
package unnamed;

public final class ClassUtilsKt {
    public static final yq getClassDescriptorOrNull(qt0 type) {
        rk0.f(type, "<this>");
        nh2 unwrapped = type.S0();
        yq descriptor = unwrapped instanceof yq ? (yq) unwrapped : null;
        boolean z = false;
        if (descriptor != null && descriptor.r0()) {
            z = true;
        }
        if (z) {
            return descriptor;
        }
        return null;
    }

    public static final boolean isClassDescriptorResolved(qt0 type) {
        rk0.f(type, "<this>");
        nh2 unwrapped = type.S0();
        yq descriptor = unwrapped instanceof yq ? (yq) unwrapped : null;
        if (descriptor != null) {
            return descriptor.r0();
        }
        return false;
    }
}
