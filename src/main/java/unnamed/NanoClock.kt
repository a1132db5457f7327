package unnamed

/**
 * System.nanoTime measures elapsed time only; it is not wall-clock time.
 */
object NanoClock : NanoTimeSource() {
    override fun nanoTime(): Long = System.nanoTime()
}
