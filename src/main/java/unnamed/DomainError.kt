package unnamed

/**
 * Marks the errors of the domain layer (login failed, login required).
 */
interface DomainError
