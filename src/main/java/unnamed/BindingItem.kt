package unnamed

/**
 * One row of a bound list: the row's layout, the values of its binding variables (by BR id), and
 * what a tap on the row does (nothing when null).
 */
data class BindingItem(
    val layout: Int,
    val variables: Map<Int, Any?>,
    val onClick: (() -> Unit)? = null
)
