/*
 * Wraps an Annotations set as a TypeAttribute. add composes two wrappers' annotations into a new
 * wrapper, and intersect keeps a wrapper only when both sides are equal. equals and hashCode look
 * only at the wrapped Annotations, so two wrappers holding equal sets count as the same attribute.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsKt;
import kotlin.reflect.jvm.internal.impl.types.TypeAttribute;

public final class AnnotationsWrapper extends TypeAttribute<AnnotationsWrapper> {
    public final Annotations annotations;

    public AnnotationsWrapper(Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        this.annotations = annotations;
    }

    @Override
    public KClass<? extends AnnotationsWrapper> getKey() {
        // Every instance reports the same key, the KClass of this class, so all wrappers share one
        // attribute slot whatever annotations they hold.
        return Reflection.getOrCreateKotlinClass(AnnotationsWrapper.class);
    }

    @Override
    public AnnotationsWrapper add(AnnotationsWrapper other) {
        // Merging with null keeps this wrapper. Otherwise AnnotationsKt.composeAnnotations combines both annotation sets into
        // a new wrapper.
        if (other == null) {
            return this;
        }
        return new AnnotationsWrapper(AnnotationsKt.composeAnnotations(annotations, other.annotations));
    }

    public final Annotations getAnnotations() {
        return annotations;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AnnotationsWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(((AnnotationsWrapper) o).annotations, annotations);
    }

    @Override
    public AnnotationsWrapper intersect(AnnotationsWrapper other) {
        // Only an equal wrapper survives intersection. Any difference, including a null argument,
        // makes intersect return null.
        if (Intrinsics.areEqual(other, this)) {
            return this;
        }
        return null;
    }

    @Override
    public int hashCode() {
        return annotations.hashCode();
    }
}
