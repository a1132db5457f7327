/*
 * Guards each value with an atomic pending flag. setValue raises the flag, and the wrapping
 * observer clears it with compareAndSet, so only the first wrapper to see a change passes it on.
 * postValue moves to the main thread, then either sets the value at once while active or queues
 * it, and onActive drains the queue in order.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Observable value that delivers each change to only one observer. Values posted while
 * inactive are queued and delivered once the value becomes active again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Holds values posted while inactive, in arrival order; the ArrayDeque grows beyond its
     * initial 128 slots as needed.
     */
    private val pendingValues: Queue<T> = ArrayDeque<T>(128)
    /**
     * Raised by every setValue and cleared by the first wrapper that sees it, so with several
     * observers only one receives each value.
     */
    private val pending = AtomicBoolean(false)
    private var active = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasObservers()) {
            AppLogger.warn("Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, Observer { event: T -> if (pending.compareAndSet(true, false)) observer.onChanged(event) })
    }

    override fun onActive() {
        super.onActive()
        active = true
        // Each queued value raises the flag again through setValue, so every drained value is
        // delivered to exactly one observer.
        while (pendingValues.isNotEmpty()) setValue(pendingValues.remove())
    }

    override fun onInactive() {
        super.onInactive()
        active = false
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Runs at once when already on the main thread and is posted to it otherwise, so active and
     * pendingValues are touched only from the main thread.
     */
    override fun postValue(value: T) = runOnMainThreadOrNow {
        when {
            active -> setValue(value)
            else -> pendingValues.add(value)
        }
    }

    fun runOnMainThreadOrNow(action: () -> Unit) {
        when (MainThread.mainThread) {
            Thread.currentThread() -> action()
            else -> MainThread.handler.post { action() }
        }
    }

    object MainThread {
        val handler = Handler(Looper.getMainLooper())
        val mainThread: Thread = Looper.getMainLooper().thread
    }
}
