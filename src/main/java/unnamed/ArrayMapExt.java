/*
 * Implements `java.util.Map` over the array storage of `ArrayMapBase`, which keeps keys and values
 * interleaved in one array. The entry, key and value views all come from a single `MapCollections`
 * adapter, built on first use. Its callbacks read `size` and `array` directly and send edits back
 * through `put`, `setValueAt`, `removeAt` and `clear`, so changes made through a view land in this
 * map.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A {@link Map} backed by {@link ArrayMapBase}, with lazily created entry, key and value views.
 */
public class ArrayMapExt<K, V> extends ArrayMapBase<K, V> implements Map<K, V> {

    public ArrayMapExt() {
    }

    public ArrayMapExt(int initSize) {
        super(initSize);
    }

    public ArrayMapExt(ArrayMapBase map) {
        super(map);
    }

    @NonNull
    @Override
    public Set<Entry<K, V>> entrySet() {
        return getCollections().getEntrySet();
    }

    @NonNull
    @Override
    public Set<K> keySet() {
        return getCollections().getKeySet();
    }

    @Override
    public void putAll(@NonNull Map<? extends K, ? extends V> map) {
        // Growing once to the combined size avoids repeated resizing inside the loop. Duplicate
        // keys overwrite existing entries, so the final size can be smaller than this capacity.
        ensureCapacity(size + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    // ------------------------------------------------------------------------
    // Reference to the "collections" lazy accessors
    // ------------------------------------------------------------------------
    public MapCollections<K, V> collections;

    @NonNull
    public final MapCollections<K, V> getCollections() {
        // The adapter is created on the first view request and then cached, so `entrySet`,
        // `keySet` and `values` all share it.
        if (collections == null) {
            collections = new MapCollections<K, V>() {
                @Override
                public int colGetSize() {
                    return size;
                }

                @Override
                public Object colGetEntry(int index, int offset) {
                    // Keys sit at even slots and values at odd ones: offset 0 reads the key and
                    // offset 1 the value. For index 3 with offset 1, `(3 << 1) + 1` reads
                    // `array[7]`.
                    return array[(index << 1) + offset];
                }

                @Override
                public int colIndexOfKey(Object key) {
                    return indexOfKey(key);
                }

                @Override
                public int colIndexOfValue(Object value) {
                    return indexOfValue(value);
                }

                @Override
                public Map<K, V> colGetMap() {
                    return ArrayMapExt.this;
                }

                @Override
                public void colPut(K key, V value) {
                    put(key, value);
                }

                @Override
                public V colSetValue(int index, V value) {
                    return setValueAt(index, value);
                }

                @Override
                public void colRemoveAt(int index) {
                    removeAt(index);
                }

                @Override
                public void colClear() {
                    clear();
                }
            };
        }
        return collections;
    }

    public boolean removeAllElements(@NonNull Collection<?> collection) {
        return MapCollections.removeAllHelper(this, collection);
    }

    @NonNull
    @Override
    public Collection<V> values() {
        return getCollections().getValues();
    }
}
