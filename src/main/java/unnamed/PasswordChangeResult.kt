package unnamed

/**
 * Outcome of a password change: done, wrong current password, or any other failure.
 */
enum class PasswordChangeResult {
    ERFOLG,
    PASSWORT_FALSCH,
    UNBEKANNTER_FEHLER
}
