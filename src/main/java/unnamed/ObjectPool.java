/*
 * Keeps up to a fixed number of instances for reuse as a stack: release pushes onto the array, and
 * acquire pops the most recently released one. Slots 0 to size-1 hold pooled objects, and freed
 * slots are nulled.
 */
package unnamed;

import androidx.core.util.Pools;

public class ObjectPool<T> implements Pools.Pool<T> {
    public final Object[] pool;

    public int size;

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    @Override
    public boolean release(T instance) {
        // Compares by identity with a linear scan, so releasing the same object twice throws,
        // while an equal but distinct object is accepted.
        if (contains(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < pool.length) {
            pool[size] = instance;
            size++;
            return true;
        }
        // When the pool is full the instance is not kept, and the false result tells the caller.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            final T instance = (T) pool[lastPooledIndex];
            pool[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    public final boolean contains(T instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                return true;
            }
        }
        return false;
    }

}
