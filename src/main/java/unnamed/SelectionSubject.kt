package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** Tells whether a chart found the point it was asked to focus. */
typealias SelectionSubject<T> = PublishSubject<T>
typealias Publisher<T> = SelectionSubject<T>

fun <T : Any> Subject<T>.publish(value: T) = onNext(value)

fun <T : Any> Subject<T>.subscribe(onNext: (T) -> Unit): Disposable = subscribe { onNext(it) }
