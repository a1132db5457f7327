package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Combines Collection<MatchGroup> with KMappedMarker and declares no members of its own.
 */
interface ElementCollection : Collection<MatchGroup>, KMappedMarker
