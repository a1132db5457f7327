package unnamed

// Event loop bound to the calling thread
fun createEventLoop(): EventLoop = ThreadEventLoop(Thread.currentThread())
