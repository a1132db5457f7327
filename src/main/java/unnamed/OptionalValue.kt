package unnamed

/** A value that may be missing; [map] skips a missing one. */
class OptionalValue<T> private constructor(private val value: T?) {

    fun <R> map(mapper: (T) -> R?): OptionalValue<R> = OptionalValue(value?.let(mapper))

    fun orElse(other: T): T = value ?: other

    companion object {
        fun <T> ofNullable(value: T?): OptionalValue<T> = OptionalValue(value)
    }
}
