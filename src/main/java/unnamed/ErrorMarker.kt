package unnamed

/**
 * Marks the app's own error types (the exceptions in de.bravara.pvplus.commons.exceptions).
 */
interface ErrorMarker
