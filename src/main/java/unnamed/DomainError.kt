package unnamed

/**
 * Marks the app's domain failures (login failed, login required).
 */
interface DomainError
