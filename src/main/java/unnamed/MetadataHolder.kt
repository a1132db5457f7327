/*
 * Holds top-level references to the kotlin.Metadata annotation class and a lock object.
 */
package unnamed

import kotlin.Metadata

val metadataClass: Class<Metadata> = Metadata::class.java
internal val lock: Any = Any()
