package unnamed;

public final class AnnotationsWrapper extends bd2<AnnotationsWrapper> {
    public final r5 annotations;

    public AnnotationsWrapper(r5 annotations) {
        rk0.f(annotations, "annotations");
        this.annotations = annotations;
    }

    @Override
    public tq0<? extends AnnotationsWrapper> b() {
        return bs1.b(AnnotationsWrapper.class);
    }

    @Override // unnamed.bd2
    public AnnotationsWrapper a(AnnotationsWrapper other) {
        // Merging with null keeps this wrapper. Otherwise t5.a combines both annotation sets into
        // a new wrapper.
        if (other == null) {
            return this;
        }
        return new AnnotationsWrapper(t5.a(annotations, other.annotations));
    }

    public final r5 getAnnotations() {
        return annotations;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AnnotationsWrapper)) {
            return false;
        }
        return rk0.a(((AnnotationsWrapper) o).annotations, annotations);
    }

    @Override // unnamed.bd2
    public AnnotationsWrapper c(AnnotationsWrapper other) {
        // The intersection keeps this only when other is equal. Any difference gives null.
        if (rk0.a(other, this)) {
            return this;
        }
        return null;
    }

    @Override
    public int hashCode() {
        return annotations.hashCode();
    }
}
