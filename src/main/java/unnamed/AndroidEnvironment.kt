package unnamed

// True when the android.os.Build class can be loaded
private val androidAvailable: Boolean = runCatching { Class.forName("android.os.Build") }.isSuccess

/**
 * The class lookup runs once at initialisation, and every call returns the cached result.
 */
public fun isAndroid(): Boolean = androidAvailable
