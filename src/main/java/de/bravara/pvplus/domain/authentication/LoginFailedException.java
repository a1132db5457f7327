package de.bravara.pvplus.domain.authentication;

import unnamed.DomainError;

/**
 * Thrown when authentication fails.
 */
public class LoginFailedException extends RuntimeException implements DomainError {
}
