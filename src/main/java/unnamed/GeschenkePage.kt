package unnamed

/**
 * A gifts page that the pager tells when it comes to the front.
 */
interface GeschenkePage {
    fun onPageSelected()
}
