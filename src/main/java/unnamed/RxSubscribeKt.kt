package unnamed

import androidx.databinding.ObservableInt
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * @param onError defines error subscription function
 * onError(t : Throwable) -> unit
 * @param onSuccess defines completion subscription function
 * onSuccess() -> unit
 * @param onDispose -> onDispose(true) on subscribe; onDispose(false) on dispose
 * @param counter -> increment(1) on subscribe; increment(-1) when it ends or is disposed
 * @param subscribeOnScheduler schedules subscription on the particular scheduler
 * @param observeOnScheduler notifies subscribers from the specified scheduler
 */
fun Completable.subscribeCompletable(
        onError: (t: Throwable) -> Unit = { AppLogger.logThrowable(it) },
        onSuccess: () -> Unit = { AppLogger.log("Call completed") },
        onDispose: ((dispose: Boolean) -> Unit)? = null,
        counter: ObservableInt? = null,
        subscribeOnScheduler: Scheduler = Schedulers.io(),
        observeOnScheduler: Scheduler = AndroidSchedulers.mainThread()): Disposable {

    // notice the calling order
    var observer = this
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)

    // The dispose hooks wrap the scheduler-bound chain. Each hook is skipped when its argument is
    // null.
    onDispose?.let { disposal ->
        observer = observer.doOnSubscribe { disposal(true) }.doOnDispose { disposal(false) }
    }

    // The +1 and -1 are registered together, so the counter returns to its start only when both
    // hooks fire.
    counter?.let { fc ->
        observer = observer.doOnSubscribe { fc.increment(1) }.doFinally { fc.increment(-1) }

    }

    return observer.subscribe(onSuccess, onError)
}

/**
 * Unlike the Completable and Single variants, this has no onDispose or counter hooks. The default
 * onNext logs "Call completed" for every item.
 */
fun <T> Flowable<T>.subscribeObservable(onNext: (f: T) -> Unit = { AppLogger.log("Call completed") },
                                   onError: (t: Throwable) -> Unit = { AppLogger.logThrowable(it) },
                                   subscribeOnScheduler: Scheduler = Schedulers.io(),
                                   observeOnScheduler: Scheduler = AndroidSchedulers.mainThread()
): Disposable {
    return this
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ onNext(it) }, { onError(it) })
}

/**
 * @param onError defines error subscription function
 * onError(t : Throwable) -> unit
 * @param onSuccess defines completion subscription function
 * onSuccess(T) -> unit
 * @param onDispose -> onDispose(true) on subscribe; onDispose(false) on dispose
 * @param counter -> increment(1) on subscribe; increment(-1) when it ends or is disposed
 * @param subscribeOnScheduler schedules subscription on the particular scheduler
 * @param observeOnScheduler notifies subscribers from the specified scheduler
 */
fun <T> Single<T>.subscribeSingle(
        onError: (t: Throwable) -> Unit = { AppLogger.logThrowable(it) },
        onSuccess: (t: T) -> Unit = { AppLogger.log("Received $it") },
        onDispose: ((dispose: Boolean) -> Unit)? = null,
        counter: ObservableInt? = null,
        subscribeOnScheduler: Scheduler = Schedulers.io(),
        observeOnScheduler: Scheduler = AndroidSchedulers.mainThread()): Disposable {

    // The schedulers are applied in the same order as in subscribeCompletable: subscribe scheduler
    // first, then observe scheduler.
    var observer = this
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)

    // onDispose is wrapped before counter, matching subscribeCompletable.
    onDispose?.let { dispose ->
        observer = observer.doOnSubscribe { dispose(true) }.doOnDispose { dispose(false) }
    }

    counter?.let { fc ->
        observer = observer.doOnSubscribe { fc.increment(1) }.doFinally { fc.increment(-1) }
    }

    return observer.subscribe(onSuccess, onError)
}
