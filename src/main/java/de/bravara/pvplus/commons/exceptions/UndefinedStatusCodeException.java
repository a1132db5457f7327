/*
 * Unchecked ErrorMarker exception with no fields, message or cause of its own.
 */
package de.bravara.pvplus.commons.exceptions;

import unnamed.ErrorMarker;

public class UndefinedStatusCodeException extends RuntimeException implements ErrorMarker {

}
