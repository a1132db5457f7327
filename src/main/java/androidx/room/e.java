package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import unnamed.Action;
import unnamed.AppDatabase;
import unnamed.BackpressureStrategy;
import unnamed.Disposables;
import unnamed.Flowable;
import unnamed.FlowableEmitter;
import unnamed.FlowableOnSubscribe;
import unnamed.Function;
import unnamed.Maybe;
import unnamed.MaybeSource;
import unnamed.Scheduler;
import unnamed.Schedulers;
import unnamed.SingleEmitter;
import unnamed.SingleOnSubscribe;
import unnamed.SingleResult;

/**
 * Helpers that turn AppDatabase queries into reactive sources. Every change signal is the same
 * marker object and carries no table data.
 */
public class e {

    // Emitted each time one of the observed tables is invalidated.
    public static final Object a = new Object();

    /**
     * Each marker from b is mapped to the same Maybe, which is built once from the callable. All
     * three scheduler operators share one executor, chosen by d.
     */
    public static <T> Flowable<T> a(final AppDatabase db, boolean inTransaction,
                                    final String[] tableNames, final Callable<T> callable) {
        final Executor executor = d(db, inTransaction);
        final Scheduler scheduler = Schedulers.from(executor);
        final Maybe<T> maybe = Maybe.b(callable);
        return b(db, tableNames)
                .F(scheduler)
                .H(scheduler)
                .s(scheduler)
                .o(new Function<Object, MaybeSource<T>>() {
                    @Override
                    public MaybeSource<T> apply(Object noinspection) throws Exception {
                        return maybe;
                    }
                });
    }

    public static Flowable<Object> b(final AppDatabase db, String... tableNames) {
        // LATEST loses nothing here, because every item is the identical marker.
        return Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void a(final FlowableEmitter<Object> emitter) throws Exception {
                final c.c_2 observer = new c.c_2(tableNames) {
                    @Override
                    public void b(Set<String> tables) {
                        // The callback can fire after cancellation. Checking first keeps onNext
                        // off a cancelled emitter.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(e.a);
                        }
                    }
                };
                // This is skipped when already cancelled, so the observer is only handed to a when
                // the matching cleanup is installed as well.
                if (!emitter.isCancelled()) {
                    db.getInvalidationTracker().a(observer);
                    emitter.setDisposable(Disposables.fromAction(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Needs the same observer instance that was passed to a.
                            db.getInvalidationTracker().i(observer);
                        }
                    }));
                }

                // The initial marker gives subscribers a first result without waiting for a
                // change. It is sent after the observer is attached, so a change in between still
                // produces a marker.
                if (!emitter.isCancelled()) {
                    emitter.onNext(e.a);
                }
            }
        }, BackpressureStrategy.LATEST);
    }

    public static <T> SingleResult<T> c(final Callable<T> callable) {
        return SingleResult.create(new SingleOnSubscribe<T>() {
            @Override
            public void a(SingleEmitter<T> emitter) throws Exception {
                try {
                    // Only EmptyResultSetException is passed to emitter.a. Any other exception
                    // from call leaves this method.
                    emitter.onSuccess(callable.call());
                } catch (EmptyResultSetException e) {
                    emitter.a(e);
                }
            }
        });
    }

    public static Executor d(AppDatabase db, boolean inTransaction) {
        if (inTransaction) {
            return db.getTransactionExecutor();
        } else {
            return db.getQueryExecutor();
        }
    }
}
