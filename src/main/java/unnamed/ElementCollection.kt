package unnamed

import kotlin.jvm.internal.markers.KMappedMarker as MappedMarker

/**
 * Combines Collection<MatchGroup> with MappedMarker and declares no members of its own.
 */
interface ElementCollection : Collection<MatchGroup>, MappedMarker
