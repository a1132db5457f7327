/*
 * Stand-in for de.adorsys.android:securestoragelibrary (SecureStorageException), which no
 * registry here serves; only what the app uses (it catches it in unnamed/ChunkedSecureStorage).
 */
package de.adorsys.android.securestoragelibrary;

/** Thrown when a value cannot be written to the store. */
public class SecureStorageException extends Exception {

    public SecureStorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
