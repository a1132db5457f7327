/*
 * Unchecked exception typed by ErrorMarker, carrying no message or cause.
 */
package de.bravara.pvplus.commons.exceptions;

import unnamed.ErrorMarker;

public class DataInconsistentException extends RuntimeException implements ErrorMarker {

}
