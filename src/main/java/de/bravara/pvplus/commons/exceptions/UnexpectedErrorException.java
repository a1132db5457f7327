/*
 * Unchecked ErrorMarker exception, created bare or with a message plus the underlying cause it
 * wraps.
 */
package de.bravara.pvplus.commons.exceptions;

import unnamed.ErrorMarker;

public class UnexpectedErrorException extends RuntimeException implements ErrorMarker {

  public UnexpectedErrorException() {
  }

  public UnexpectedErrorException(String message, Throwable cause) {
    super(message, cause);
  }
}
