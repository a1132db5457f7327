package unnamed;

import java.io.IOException;

/**
 * Wraps a JSON adapter so the delegate never reads or writes a JSON null.
 */
public final class NullSafeTypeAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeTypeAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T b(JsonReader reader) throws IOException {
        // A null token is consumed by a0() and its result returned, bypassing the delegate.
        if (reader.l0() == JsonReader.b.NULL) {
            return reader.a0();
        } else {
            return delegate.b(reader);
        }
    }

    @Override
    public void j(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            // A null value is written as a JSON null instead of reaching the delegate.
            writer.S();
        } else {
            delegate.j(writer, value);
        }
    }

    @Override
    public String toString() {
        return delegate + ".nullSafe()";
    }
}
