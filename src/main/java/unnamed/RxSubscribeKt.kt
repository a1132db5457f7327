package unnamed

/**
 * @param onError defines error subscription function
 * onError(t : Throwable) -> unit
 * @param onSuccess defines completion subscription function
 * onSuccess() -> unit
 * @param onDispose -> onDispose(true) on subscribe; onDispose(false) on dispose
 * @param counter -> increment(1) on subscribe; increment(-1) on dispose
 * @param subscribeOnScheduler schedules subscription on the particular scheduler
 * @param observeOnScheduler notifies subscribers from the specified scheduler
 */
fun wk.subscribeCompletable(
        onError: (t: Throwable) -> Unit = { AppLogger.logThrowable(it) },
        onSuccess: () -> Unit = { AppLogger.log("Call completed") },
        onDispose: ((dispose: Boolean) -> Unit)? = null,
        counter: fc1? = null,
        subscribeOnScheduler: kx1 = ox1.c(),
        observeOnScheduler: kx1 = k4.a()): bz {

    // notice the calling order
    var observer = this
            .o(subscribeOnScheduler)
            .k(observeOnScheduler)

    // The dispose hooks wrap the scheduler-bound chain. Each hook is skipped when its argument is
    // null.
    onDispose?.let { disposal ->
        observer = observer.g { disposal(true) }.d { disposal(false) }
    }

    // The +1 and -1 are registered together, so the counter returns to its start only when both
    // hooks fire.
    counter?.let { fc ->
        observer = observer.g { fc.increment(1) }.d { fc.increment(-1) }

    }

    return observer.m(onSuccess, onError)
}

/**
 * Unlike the Completable and Single variants, this has no onDispose or counter hooks. The default
 * onNext logs "Call completed" for every item.
 */
fun <T> n70<T>.subscribeObservable(onNext: (f: T) -> Unit = { AppLogger.log("Call completed") },
                                   onError: (t: Throwable) -> Unit = { AppLogger.logThrowable(it) },
                                   subscribeOnScheduler: kx1 = ox1.c(),
                                   observeOnScheduler: kx1 = k4.a()
): bz {
    return this
            .F(subscribeOnScheduler)
            .s(observeOnScheduler)
            .B(onNext, onError)
}

/**
 * @param onError defines error subscription function
 * onError(t : Throwable) -> unit
 * @param onSuccess defines completion subscription function
 * onSuccess(T) -> unit
 * @param onDispose -> onDispose(true) on subscribe; onDispose(false) on dispose
 * @param counter -> increment(1) on subscribe; increment(-1) on dispose
 * @param subscribeOnScheduler schedules subscription on the particular scheduler
 * @param observeOnScheduler notifies subscribers from the specified scheduler
 */
fun <T> j02<T>.subscribeSingle(
        onError: (t: Throwable) -> Unit = { AppLogger.logThrowable(it) },
        onSuccess: (t: T) -> Unit = { AppLogger.log("Received $it") },
        onDispose: ((dispose: Boolean) -> Unit)? = null,
        counter: fc1? = null,
        subscribeOnScheduler: kx1 = ox1.c(),
        observeOnScheduler: kx1 = k4.a()): bz {

    // The schedulers are applied in the same order as in subscribeCompletable: subscribe scheduler
    // first, then observe scheduler.
    var observer = this
            .u(subscribeOnScheduler)
            .q(observeOnScheduler)

    // onDispose is wrapped before counter, matching subscribeCompletable.
    onDispose?.let { dispose ->
        observer = observer.i { dispose(true) }.g { dispose(false) }
    }

    counter?.let { fc ->
        observer = observer.i { fc.increment(1) }.g { fc.increment(-1) }
    }

    return observer.s(onSuccess, onError)
}
