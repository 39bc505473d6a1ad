package com.valnovia.android.stomp.exception;

/**
 * Exception that notifies user that a Frame without one or more required headers has been built.
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public class MissingHeaderException extends RuntimeException {
}
