package unnamed

/**
 * A sub-entry of a drawer entry; hidden in the countries listed in locales.
 */
data class NavSubItem(
    val titleRes: Int,
    val targetNavId: Int? = null,
    val weblinkRes: Int? = null,
    val locales: List<String> = emptyList()
)
