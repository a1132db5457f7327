/*
 * Extension helpers that add or retain elements from an iterable or array in a mutable collection,
 * passing real collections straight to the bulk addAll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

fun <T> MutableCollection<in T>.addAllIterable(elements: Iterable<T>): Boolean {
    if (elements is Collection) return addAll(elements)
    var result = false
    // Returns true if at least one add changed the collection.
    for (item in elements) if (add(item)) result = true
    return result
}

fun <T> MutableCollection<in T>.addAllArray(elements: Array<T>): Boolean =
    addAll(elements.asList())

@Suppress("UNCHECKED_CAST")
fun <T> MutableCollection<in T>.retainAllOf(elements: Iterable<T>): Boolean {
    val collection = elements.convertToListIfNotCollection()
    return (this as MutableCollection<T>).retainAll(collection)
}
