package unnamed

/**
 * A gifts page that the pager tells when it comes to the front.
 */
interface tf0 {
    fun k()
}
