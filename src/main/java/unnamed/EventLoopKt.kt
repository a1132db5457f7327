@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.BlockingEventLoop

// Event loop bound to the calling thread
fun createEventLoop(): EventLoop = BlockingEventLoop(Thread.currentThread())
