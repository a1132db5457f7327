/*
 * Unchecked ErrorMarker exception, created either bare or with a message string.
 */
package de.bravara.pvplus.commons.exceptions;

import unnamed.ErrorMarker;

public class JsonParsingException extends RuntimeException implements ErrorMarker {

  public JsonParsingException() {
  }

  public JsonParsingException(String message) {
    super(message);
  }
}
