package aero.panasonic.inflight.services.service;

/**
 * Errors IfeDataService reports to a facade's callback; the id that crosses the binder is the
 * ordinal (getErrorId / getDataErrorById).
 */
public enum DataError {
    DATA_ERROR_UNKNOWN_ERROR,
    DATA_ERROR_NETWORK_ERROR,
    DATA_ERROR_NO_CONNECTION_ERROR,
    DATA_ERROR_TIMEOUT,
    DATA_ERROR_SERVER_ERROR,
    DATA_ERROR_SERVICE_NOT_FOUND,
    DATA_ERROR_ACCESS_FORBIDDEN,
    DATA_ERROR_MISSING_INVALID_TOKEN,
    DATA_ERROR_REQUIRED_FIELD_MISSING,
    DATA_ERROR_NOT_AUTHORIZED,
    DATA_ERROR_NOT_PAIRED,
    DATA_ERROR_LMS_UPLOAD_CHECKSUM_DID_NOT_MATCH,
    DATA_ERROR_LMS_UPLOAD_INVALID_SESSION_ID,
    DATA_ERROR_LMS_UPLOAD_OPERATION_UNAUTHORIZED,
    DATA_ERROR_LMS_UPLOAD_SESSION_ID_EXIST,
    DATA_ERROR_LMS_UPLOAD_UNRECOGNIZED_FILE;

    public int getErrorId() {
        return ordinal();
    }

    /** The error for an id; an unknown id is DATA_ERROR_UNKNOWN_ERROR. */
    public static DataError getDataErrorById(int id) {
        DataError[] all = values();
        return id >= 0 && id < all.length ? all[id] : DATA_ERROR_UNKNOWN_ERROR;
    }

    /** The error for an HTTP status the IFE server answered with. */
    public static DataError fromHttpStatus(int status) {
        switch (status) {
            case 400:
                return DATA_ERROR_REQUIRED_FIELD_MISSING;
            case 401:
                return DATA_ERROR_MISSING_INVALID_TOKEN;
            case 403:
                return DATA_ERROR_ACCESS_FORBIDDEN;
            case 404:
                return DATA_ERROR_SERVICE_NOT_FOUND;
            default:
                return status >= 500 ? DATA_ERROR_SERVER_ERROR : DATA_ERROR_UNKNOWN_ERROR;
        }
    }
}
