/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.valnovia.android.entertainment.exception;

public class InvalidHostNameException extends RuntimeException {
    public InvalidHostNameException(String message) {
        super(message);
    }
}
