package unnamed

/**
 * Activity event that carries a mutable toast message string.
 */
public data class ShowToast public constructor(@JvmField public final var message: String) : ActivityEvent()
