/*
 * Defines the login failure codes, each with a separate numeric value, plus lookups that map a
 * constant to its ordinal id or message and an id back to a constant.
 */
package aero.panasonic.inflight.services.user.v2.login;

/**
 * Enum to define error messages.
 */
public enum Error {
    LOGIN_ERROR_UNKNOWN(900),
    LOGIN_ERROR_BAD_REQUEST(1001),
    LOGIN_ERROR_INTERNAL_ERROR(1002),
    LOGIN_ERROR_BAD_RESPONSE(1003),
    LOGIN_ERROR_CONNECTION_ERROR(1004),
    LOGIN_ERROR_SERVICE_NOT_FOUND(1005),
    LOGIN_ERROR_INVALID_CREDENTIAL(1006),
    LOGIN_ERROR_ALREADY_LOGGED_IN(1007),
    LOGIN_ERROR_NOT_LOGGED_IN(1008),;

    private int value;

    Error(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * The id is the position in declaration order, not the numeric code. For example,
     * LOGIN_ERROR_INVALID_CREDENTIAL has id 6 but value 1006.
     */
    public final int getErrorId() {
        return this.ordinal();
    }

    /**
     * Returns the Error.
     * @param error -  Error enum.
     * @return Error text.
     */
    public static String getErrorMessage(Error error) {
        String message;
        switch (error) {
            case LOGIN_ERROR_UNKNOWN:
                message = "General Server Side error";
                break;
            case LOGIN_ERROR_CONNECTION_ERROR:
                message = "Connection Error";
                break;
            case LOGIN_ERROR_BAD_RESPONSE:
                message = "Invalid response from server.";
                break;
            case LOGIN_ERROR_INVALID_CREDENTIAL:
                message = "Invalid user or password credential";
                break;
            // Constants without a case here, such as LOGIN_ERROR_NOT_LOGGED_IN, all get this text.
            default:
                message = "Error code not found.";
                break;
        }
        return message;
    }

    /**
     * Returns Error using the Error Id.
     * @param errorId -  Error Id.
     * @return Returns Error.
     */
    public static Error getErrorById(int errorId) {
        // The lookup is by ordinal, so getErrorById(6) gives LOGIN_ERROR_INVALID_CREDENTIAL, while
        // getErrorById(1006) falls back to LOGIN_ERROR_UNKNOWN.
        if (errorId < Error.values().length)
            return Error.values()[errorId];
        else return LOGIN_ERROR_UNKNOWN;
    }
}
