/*
 * Maps both failure sources of a seat transfer to one enum: fromDataError for transport failures
 * and fromErrorCode for error codes the seat returns.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;

/**
 * Errors reported by the seat transfer listeners (favorites, user preferences, remote media
 * queue, bookmarks). The same causes and the same DataError / seat error-code mapping as
 * SeatMediaRemoteController.Error.
 */
public enum Error {
    ERROR_UNKNOWN,
    ERROR_NOT_PAIRED,
    ERROR_TIMEOUT,
    ERROR_BAD_REQUEST,
    ERROR_INTERNAL,
    ERROR_SERVICE_NOT_FOUND;

    static Error fromDataError(DataError e) {
        // A missing DataError is reported as unknown, since a switch on a null enum would throw.
        if (e == null) {
            return ERROR_UNKNOWN;
        }
        switch (e) {
            case DATA_ERROR_NOT_PAIRED:
                return ERROR_NOT_PAIRED;
            case DATA_ERROR_SERVER_ERROR:
            // Server, network, connection, access-forbidden and timeout failures all become
            // ERROR_TIMEOUT, and any DataError not listed becomes ERROR_UNKNOWN.
            case DATA_ERROR_NETWORK_ERROR:
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_ACCESS_FORBIDDEN:
            case DATA_ERROR_TIMEOUT:
                return ERROR_TIMEOUT;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                return ERROR_BAD_REQUEST;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                return ERROR_SERVICE_NOT_FOUND;
            default:
                return ERROR_UNKNOWN;
        }
    }

    static Error fromErrorCode(int errorCode) {
        // Only 4000 and 4001 are mapped; every other code, including 0, gives ERROR_UNKNOWN.
        switch (errorCode) {
            case 4000:
                return ERROR_BAD_REQUEST;
            case 4001:
                return ERROR_INTERNAL;
            default:
                return ERROR_UNKNOWN;
        }
    }
}
