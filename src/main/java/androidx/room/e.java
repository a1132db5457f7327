/*
 * Turns database reads into RxJava streams that follow table changes. b emits the marker a once on
 * subscribe, and again whenever the invalidation tracker reports a change to a named table. It
 * removes its observer on dispose. a subscribes to b on the executor chosen by d and answers each
 * marker by running the callable again. It emits the result, or nothing when the result is null. c
 * runs a callable once as a Single.
 */
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import androidx.room.RoomDatabase;
import io.reactivex.Single;

public class e {

    // Emitted each time one of the observed tables is invalidated.
    public static final Object a = new Object();

    public static <T> Flowable<T> a(final RoomDatabase db, boolean inTransaction,
                                    final String[] tableNames, final Callable<T> callable) {
        final Executor executor = d(db, inTransaction);
        final Scheduler scheduler = Schedulers.from(executor);
        // One Maybe serves every marker: flatMapMaybe subscribes to it again each time, and
        // fromCallable runs the callable on each subscription.
        final Maybe<T> maybe = Maybe.fromCallable(callable);
        // observeOn delivers markers on the executor, so flatMapMaybe subscribes to the Maybe and
        // runs the query there. unsubscribeOn moves the removeObserver action onto the same
        // executor.
        return b(db, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(new Function<Object, MaybeSource<T>>() {
                    @Override
                    public MaybeSource<T> apply(Object noinspection) throws Exception {
                        return maybe;
                    }
                });
    }

    public static Flowable<Object> b(final RoomDatabase db, String... tableNames) {
        // LATEST keeps only the newest pending marker, so several invalidations during a slow
        // query lead to one more query, not one per change.
        return Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(final FlowableEmitter<Object> emitter) throws Exception {
                final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                    @Override
                    public void onInvalidated(Set<String> tables) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(e.a);
                        }
                    }
                };
                // Skipped when already cancelled, so the observer only goes to addObserver when
                // the matching cleanup is installed as well.
                if (!emitter.isCancelled()) {
                    db.getInvalidationTracker().addObserver(observer);
                    emitter.setDisposable(Disposables.fromAction(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Needs the same observer instance that was passed to addObserver.
                            db.getInvalidationTracker().removeObserver(observer);
                        }
                    }));
                }

                if (!emitter.isCancelled()) {
                    // This first marker gives a subscriber an initial result without waiting for a
                    // table change.
                    emitter.onNext(e.a);
                }
            }
        }, BackpressureStrategy.LATEST);
    }

    public static <T> Single<T> c(final Callable<T> callable) {
        return Single.create(new SingleOnSubscribe<T>() {
            @Override
            public void subscribe(SingleEmitter<T> emitter) throws Exception {
                try {
                    // Only EmptyResultSetException is passed to tryOnError. Any other exception
                    // from call leaves this method.
                    emitter.onSuccess(callable.call());
                } catch (EmptyResultSetException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    public static Executor d(RoomDatabase db, boolean inTransaction) {
        if (inTransaction) {
            return db.getTransactionExecutor();
        } else {
            return db.getQueryExecutor();
        }
    }
}
