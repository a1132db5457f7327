package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Watches the default network. observer starts with the current state and then gives true when a
 * network becomes available and false when it is lost, on the main thread.
 */
class NetworkStateMonitor(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val observer: Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = emitter.onNext(true)

            override fun onLost(network: Network) = emitter.onNext(false)
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
    }.startWith(Observable.fromCallable { connectivityManager.activeNetwork != null })
        .observeOn(AndroidSchedulers.mainThread())
}
