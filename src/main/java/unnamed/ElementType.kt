package unnamed

/**
 * What a flower circle stands for.
 */
enum class ElementType {
    GENERATION, BATTERY, BUILDING, GRID
}
