package unnamed;

public final class ClassModifiersKt {
    public static final boolean isFinalNonEnumClass(mi classDescriptor) {
        rk0.f(classDescriptor, "<this>");
        // True only for FINAL modality combined with any kind other than ENUM_CLASS.
        return classDescriptor.l() == t51.FINAL && classDescriptor.g() != ui.ENUM_CLASS;
    }
}
