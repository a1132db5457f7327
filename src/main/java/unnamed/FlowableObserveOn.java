/*
 * Moves the signals of a source onto a `Scheduler` worker. `subscribeActual` wraps the downstream
 * in a subscriber that queues upstream items and drains them in `run`, on that worker. Upstream
 * callbacks and downstream requests only record state (queue, `done`, `error`, `requested`) and
 * call `schedule`. The counter behind `schedule` lets just one drain run at a time and makes it
 * loop again when signals arrive mid-drain. The upstream is prefetched `bufferSize` items and
 * topped up after each `limit` items; with fusion the drain reads the upstream's own queue, or
 * merely signals a fused downstream that polls itself.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Asynchronously schedules the emissions of the upstream on the specified scheduler and
 * runs the actions of the downstream on the same scheduler subsequently.
 */
public final class FlowableObserveOn<T> extends Operator<T, T> {

    public final Scheduler scheduler;

    /**
     * When true, an upstream error waits until the queued items are delivered; when false it goes
     * ahead of them (see `checkTerminated`).
     */
    public final boolean delayError;

    /**
     * Capacity of the fallback queue and the size of the first upstream request.
     */
    public final int bufferSize;

    public FlowableObserveOn(LiveData<T> source, Scheduler scheduler, boolean delayError, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Subscriber2<? super T> s) {
        // One worker is made per subscription, and it is disposed when that subscription
        // terminates or is cancelled.
        Scheduler.Worker worker = scheduler.createWorker();

        BaseObserveOnSubscriber<T> sub;

        LiveData<T> src;
        
        // A `Subscriber` downstream gets the variant that calls `tryOnNext`, so items it rejects
        // don't use up its demand.
        if (s instanceof Subscriber) {
            src = source;
            sub = new ConditionalObserveOnSubscriber<T>(
                    (Subscriber<? super T>)s, worker, delayError, bufferSize);
        } else {
            src = source;
            sub = new ObserveOnSubscriber<T>(
                    s, worker, delayError, bufferSize);
        }

        src.subscribe(sub);
    }

    /**
     * Shared state and signal handling for both subscriber variants. Each upstream signal and each
     * request stores its effect and calls `schedule`, and `run` picks the drain that matches the
     * fusion mode. The counter inherited from `WipCounter` counts pending drain requests.
     */
    public abstract static class BaseObserveOnSubscriber<T> extends WipCounter<T>
    implements FusedSubscriber<T>, Runnable {

        public final Scheduler.Worker worker;

        public final boolean delayError;

        public final int bufferSize;

        /**
         * Downstream demand, added to by `request`; `ObserveOnSubscriber.runAsync` subtracts
         * emitted batches from it.
         */
        public final AtomicLong requested;

        public Subscription upstream;

        public SimpleQueue<T> queue;

        public volatile boolean cancelled;

        /**
         * Volatile because upstream, downstream and worker threads all read these flags.
         */
        public volatile boolean done;
        
        public Throwable error;

        // 1: synchronous fusion, 2: asynchronous fusion
        public int sourceMode;

        /**
         * Items emitted downstream, carried between drain runs so the comparison with `requested`
         * resumes where the last run stopped. `ObserveOnSubscriber.poll` also uses it as its
         * replenish count.
         */
        public long produced;

        /**
         * Replenish threshold of three quarters of `bufferSize`. For 128 it is 128 - 32 = 96, so
         * after 96 items are taken, 96 more are requested upstream.
         */
        public final int limit;

        /**
         * Set when the downstream accepted async fusion; it then polls items itself, and `run`
         * only signals that data is available.
         */
        public boolean outputFused;

        public BaseObserveOnSubscriber(Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
            this.requested = new AtomicLong();
            this.limit = bufferSize - (bufferSize >> 2);
        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal signal can't go downstream after the first, so the error goes to
            // `ErrorHooks` instead.
            if (done) {
                ErrorHooks.onError(t);
                return;
            }

            // The error is stored before `done` is raised, so a drain that observes `done` also
            // finds the error.
            error = t;
            done = true;

            schedule();
        }

        @Override
        public final void onComplete() {
            if (!done) {
                done = true;
                schedule();
            }
        }

        @Override
        public final void cancel() {
            if (!cancelled) {
                cancelled = true;
                upstream.cancel();
                worker.dispose();

                // The queue is cleared here only when no drain was running; otherwise the running
                // drain sees `cancelled` and clears it. The increment also leaves the counter
                // non-zero, so later `schedule` calls never start a new drain.
                if (!outputFused) {
                    if (getAndIncrement() == 0) {
                        queue.clear();
                    }
                }
            }
        }

        @Override
        public final void clear() {
            queue.clear();
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            // In async fusion `t` is not queued here; the drain polls the upstream's queue
            // instead, so only a drain is triggered.
            if (sourceMode == 2) {
                schedule();
                return;
            }

            // A full bounded queue means the upstream sent more than was requested. The stream is
            // ended with `MissingBackpressureException`, which the scheduled drain then delivers.
            if (!queue.offer(t)) {
                upstream.cancel();
                error = new MissingBackpressureException("Queue is full?!");
                done = true;
            }

            schedule();
        }

        @Override
        public final void request(long n) {
            // Only amounts that `SubscriptionHelper.validate` accepts count. The demand is added
            // and a drain is started so that waiting items can flow.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.addRequested(requested, n);
                schedule();
            }
        }

        /**
         * Decides whether the drain must stop, given `done` read before polling (`d`) and whether
         * the poll found nothing (`empty`). When cancelled, queued items are dropped. With
         * `delayError`, termination waits for an empty queue. Without it, a stored error is sent
         * at once and queued items are dropped, while completion still waits for an empty queue.
         * Every terminal path sets `cancelled` and disposes the worker.
         */
        public final boolean checkTerminated(boolean d, boolean empty, Subscriber2<?> a) {
            if (cancelled) {
                clear();
                return true;
            }
            if (d) {

                if (delayError) {
                    if (empty) {
                        Throwable e = error;
                        cancelled = true;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    Throwable e = error;
                    if (e != null) {
                        cancelled = true;
                        clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else
                    if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public final boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public final int requestFusion(int mode) {
            // Only async fusion (bit 2) is offered to the downstream; any other requested mode
            // gets 0, meaning no fusion.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }
        
        /**
         * Schedules a drain on the worker unless one is already in progress.
         */
        public final void schedule() {
            // Only the caller that moves the counter off zero submits `run`. Other callers just
            // raise the count, so the running drain loops again.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public final void run() {
            // Output fusion takes priority. Otherwise `sourceMode` 1 selects the synchronous
            // drain, and both async fusion and the unfused mode use `runAsync`.
            if (outputFused) {
                runBackfused();
            } else
            if (sourceMode == 1) {
                runSync();
            } else {
                runAsync();
            }
        }

        public abstract void runSync();

        public abstract void runAsync();

        public abstract void runBackfused();
    }

    public static final class ObserveOnSubscriber<T> extends BaseObserveOnSubscriber<T> {

        public final Subscriber2<? super T> actual;

        public ObserveOnSubscriber(Subscriber2<? super T> actual, Scheduler.Worker worker, boolean delayError, int bufferSize) {
            super(worker, delayError, bufferSize);
            this.actual = actual;
        }

        /**
         * Chooses the queue. A `QueueSubscription` upstream that agrees to fusion serves as the
         * queue itself; otherwise a `BoundedQueue` of `bufferSize` is made. `actual.onSubscribe`
         * runs before the first upstream request, so the downstream can request or cancel before
         * any item arrives.
         */
        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.setOnce(upstream, s)) {
                upstream = s;

                if (s instanceof QueueSubscription) {
                    @SuppressWarnings("unchecked")
                    FusedQueue<T> f = (QueueSubscription<T>) s;

                    int m = f.requestFusion(7);

                    // Sync fusion: the upstream queue already holds every item and ends with a
                    // null poll. So `done` is set now and nothing is ever requested upstream.
                    if (m == 1) {
                        sourceMode = 1;
                        queue = f;
                        done = true;

                        actual.onSubscribe(this);
                        return;
                    }

                    // Async fusion: items arrive in the upstream queue over time, announced by
                    // `onNext`, and are still requested in `bufferSize` batches.
                    if (m == 2) {
                        sourceMode = 2;
                        queue = f;
                        actual.onSubscribe(this);

                        s.request(this.bufferSize);
                        return;
                    }
                }

                queue = new BoundedQueue<T>(this.bufferSize);

                actual.onSubscribe(this);

                s.request(bufferSize);
            }
        }

        /**
         * Called by a fused downstream. Each non-null item pulled counts toward `limit`, and on
         * reaching it another batch of that size is requested upstream. Sync mode skips this,
         * since there is nothing to request.
         */
        @Override
        public T poll() throws Exception {
            T v = queue.poll();
            if (v != null && sourceMode != 1) {
                long p = produced + 1;
                if (p == limit) {
                    produced = 0;
                    upstream.request(p);
                } else {
                    produced = p;
                }
            }
            return v;
        }

        @SuppressWarnings("unused")
        @Override
        public void runSync() {
            // Drain for sync fusion. It emits until demand `r` is met, and a null poll means the
            // source has ended, so completion is sent right away. `missed` is the number of
            // `schedule` calls this pass accounts for.
            int missed = 1;

            final Subscriber2<? super T> a = actual;
            final SimpleQueue<T> q = queue;
            long e = produced;

            for (;;) {

                long r = requested.get();
                
                while (e != r) {
                    T t;
                    try {
                        t = q.poll();
                    } catch (Throwable ex) {
                        // A non-fatal poll failure ends the stream: the upstream is cancelled and
                        // the error is sent downstream.
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    if (t == null) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return;
                    }

                    a.onNext(t);

                    e++;
                }

                // Even with demand used up, an empty queue completes the stream at once, because a
                // sync source never gets more items.
                if (e == r) {
                    if (cancelled) {
                        return;
                    }

                    if (q.isEmpty()) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return;
                    }
                }

                // If more `schedule` calls came in during this pass (`w` differs from `missed`),
                // it loops again with the new count. Otherwise it subtracts what was covered and
                // stops once the counter reaches zero. `produced` is saved so the next run resumes
                // the demand count.
                int w = get();
                if (missed == w) {
                    produced = e;

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        @Override
        public void runAsync() {
            // Drain for the unfused and async-fused modes. `done` is read before each poll, so a
            // null poll with `d` true really means no item will follow.
            int missed = 1;

            final Subscriber2<? super T> a = actual;
            final SimpleQueue<T> q = queue;
            long e = produced;

            for (;;) {

                long r = requested.get();
                
                while (e != r) {
                    boolean d = done;

                    T t;

                    try {
                        t = q.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    // An empty poll ends the stream only if `checkTerminated` says so; otherwise
                    // the inner loop breaks and waits for the next `schedule`.
                    boolean empty = t == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(t);

                    e++;
                    // Replenish: after `limit` emissions, demand is reduced by that amount unless
                    // it is unbounded, and the same amount is requested upstream. Example: with
                    // `limit` 96 and `r` 200, `r` becomes 104, 96 more are requested and `e`
                    // restarts at 0.
                    if (e == limit) {
                        if (r != Long.MAX_VALUE) {
                            r = requested.addAndGet(-e);
                        }
                        upstream.request(e);
                        e = 0;
                    }
                }

                // With demand met, termination is still checked, so a completion or error is not
                // held back behind zero demand.
                if (e == r) {
                    boolean d = done;
                    boolean empty = q.isEmpty();
                    if (checkTerminated(d, empty, a)) {
                        return;
                    }
                }

                int w = get();
                if (missed == w) {
                    produced = e;

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        /**
         * Drain for a fused downstream, which polls items itself, so `onNext(null)` only tells it
         * data may be ready. `done` is read before that call, so the terminal signal is sent only
         * after the downstream had its last chance to poll.
         */
        @Override
        public void runBackfused() {
            int missed = 1;

            final Subscriber2<? super T> a = actual;

            for (;;) {

                if (cancelled) {
                    return;
                }

                boolean d = done;

                a.onNext(null);

                if (d) {
                    cancelled = true;

                    Throwable ex = error;
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }

        }
    }

    /**
     * Variant for a `Subscriber` downstream. Items it rejects through `tryOnNext` still count
     * toward upstream replenishment, but not toward its demand.
     */
    public static final class ConditionalObserveOnSubscriber<T> extends BaseObserveOnSubscriber<T> {

        public final Subscriber<? super T> actual;

        /**
         * Items taken from the queue, accepted or not, counted toward `limit` for upstream
         * requests; `produced` counts only the accepted ones.
         */
        public long consumed;

        public ConditionalObserveOnSubscriber(Subscriber<? super T> actual,
                Scheduler.Worker worker, boolean delayError, int prefetch) {
            super(worker, delayError, prefetch);
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.setOnce(upstream, s)) {
                upstream = s;

                if (s instanceof QueueSubscription) {
                    @SuppressWarnings("unchecked")
                    FusedQueue<T> f = (QueueSubscription<T>) s;

                    int m = f.requestFusion(7);

                    if (m == 1) {
                        sourceMode = 1;
                        queue = f;
                        done = true;

                        actual.onSubscribe(this);
                        return;
                    }

                    if (m == 2) {
                        sourceMode = 2;
                        queue = f;
                        actual.onSubscribe(this);

                        s.request(bufferSize);
                        return;
                    }
                }

                queue = new BoundedQueue<T>(bufferSize);

                actual.onSubscribe(this);

                s.request(bufferSize);
            }
        }

        @Override
        public T poll() throws Exception {
            T v = queue.poll();
            if (v != null && sourceMode != 1) {
                long c = consumed + 1;
                if (c == limit) {
                    consumed = 0;
                    upstream.request(c);
                } else {
                    consumed = c;
                }
            }
            return v;
        }

        @SuppressWarnings("unused")
        @Override
        public void runAsync() {
            int missed = 1;

            final Subscriber<? super T> a = actual;
            final SimpleQueue<T> q = queue;
            // Unlike `ObserveOnSubscriber.runAsync`, `e` here is a running total compared with the
            // cumulative `requested` value, and replenishment uses the separate count `c`.
            long e = produced;
            long c = consumed;

            for (;;) {
                long r = requested.get();

                while (e != r) {
                    boolean d = done;

                    T t;

                    try {
                        t = q.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = t == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    // `e` advances only when the item is accepted, while `c` advances on every
                    // item taken. So rejected items are re-requested upstream without using
                    // downstream demand.
                    if (a.tryOnNext(t)) {
                        e++;
                    }

                    c++;
                    if (c == limit) {
                        upstream.request(c);
                        c = 0;
                    }
                }

                if (e == r) {
                    boolean d = done;
                    boolean empty = q.isEmpty();
                    if (checkTerminated(d, empty, a)) {
                        return;
                    }
                }

                int w = get();
                if (missed == w) {
                    produced = e;
                    consumed = c;

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        @SuppressWarnings("unused")
        @Override
        public void runSync() {
            int missed = 1;

            final Subscriber<? super T> a = actual;
            final SimpleQueue<T> q = queue;
            long e = produced;

            for (;;) {

                long r = requested.get();
                
                while (e != r) {
                    T t;
                    try {
                        t = q.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    if (t == null) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return;
                    }

                    // A rejected item is skipped without using demand, and polling continues.
                    if (a.tryOnNext(t)) {
                        e++;
                    }
                }

                if (e == r) {
                    if (cancelled) {
                        return;
                    }

                    if (q.isEmpty()) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return;
                    }
                }

                int w = get();
                if (missed == w) {
                    produced = e;

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        @Override
        public void runBackfused() {
            int missed = 1;

            final Subscriber<? super T> a = actual;

            for (;;) {

                if (cancelled) {
                    return;
                }

                boolean d = done;

                a.onNext(null);

                if (d) {
                    cancelled = true;

                    Throwable ex = error;
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }

        }
    }
}
