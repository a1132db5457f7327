/*
 * Enumerates NONE and three review platforms that can be shown.
 */
package unnamed

enum class ReviewPlatform {
    NONE,
    SHOW_GOOGLE_REVIEW_PLATFORM,
    SHOW_APP_STORE_REVIEW_PLATFORM,
    SHOW_EKOMI_REVIEW_PLATFORM;
}
