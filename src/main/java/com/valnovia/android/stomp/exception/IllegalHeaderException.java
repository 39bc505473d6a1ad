package com.valnovia.android.stomp.exception;

/**
 * Exception that notifies user that a Frame containing one or more illegal headers has been built.
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public class IllegalHeaderException extends RuntimeException {
}
