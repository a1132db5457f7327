package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import java.util.concurrent.Callable

object ListTransformers {
    /**
     * Turns an answer list into its elements; an empty list fails with the error [emptyError]
     * creates (only when it happens).
     */
    @JvmStatic
    fun <T> flattenOrFail(emptyError: Callable<Throwable>): ObservableTransformer<List<T>, T> =
        ObservableTransformer { upstream ->
            upstream.flatMap { list ->
                if (list.isEmpty()) Observable.error(emptyError.call()) else Observable.fromIterable(list)
            }
        }
}
