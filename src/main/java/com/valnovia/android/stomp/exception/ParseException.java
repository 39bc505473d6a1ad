package com.valnovia.android.stomp.exception;

/**
 * Exception that notifies user that a malformed Frame has been received from the STOMP Server.
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public class ParseException extends RuntimeException {
}
