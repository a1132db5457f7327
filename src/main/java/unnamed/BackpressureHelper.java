package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Helper utility class for backpressure-related request accounting, such as
 * accumulating an existing request amount with a new request amount or
 * producing the remaining number of items.
 */
public final class BackpressureHelper {

    /**
     * Adds two long values and caps the result at Long.MAX_VALUE.
     * @param a the first value
     * @param b the second value
     * @return the result or Long.MAX_VALUE if overflow happens
     */
    public static long addCap(long a, long b) {
        // An overflowing sum of two non-negative values wraps negative. For example,
        // Long.MAX_VALUE + 1 becomes negative, and Long.MAX_VALUE is returned.
        long u = a + b;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /**
     * Atomically adds n to the requested amount, capped at Long.MAX_VALUE.
     * If requested was Long.MAX_VALUE, it is left unchanged.
     * @param requested the target field that keeps track of requests
     * @param n the number of requested elements to add
     * @return the old value of requested
     */
    public static long addRequested(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            // Long.MAX_VALUE means unbounded. It is sticky and is never added to.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            final long u = addCap(r, n);
            // If another thread changed the value in between, the loop re-reads and retries.
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Concurrent subtraction capped against zero.
     * <p>
     * The method is a simplified version of {@link #addRequested(AtomicLong, long)}
     * meaning that only positive values are allowed and the cap is always {@code 0}.
     * @param requested the atomic long keeping track of requests
     * @param n the delta to subtract, strictly positive
     * @return value after subtraction or zero
     */
    public static long produced(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();
            // An unbounded request is never decremented.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            // For example, current 5 and n 7 give -2. The overrun is reported, and 0 is stored.
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }
}
