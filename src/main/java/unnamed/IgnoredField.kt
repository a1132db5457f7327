package unnamed

/**
 * A Dto field with this annotation is left out by DtoValidator (it may be null or primitive).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class IgnoredField
