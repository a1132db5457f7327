package de.bravara.pvplus.domain.authentication;

import unnamed.DomainError;

/**
 * Thrown when authentication is required to continue.
 */
public class LoginRequiredException extends RuntimeException implements DomainError {
}
