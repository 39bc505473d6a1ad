/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.valnovia.android.entertainment.exception;

public class InvalidLogLevelException extends RuntimeException {
    public InvalidLogLevelException(String message) {
        super(message);
    }
}
