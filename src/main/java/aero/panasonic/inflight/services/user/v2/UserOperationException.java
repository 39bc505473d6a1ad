package aero.panasonic.inflight.services.user.v2;

import aero.panasonic.inflight.services.utils.Log;

/**
 * The UserOperationException extends an Exception and is thrown when
 * an issue occurs with user related operations.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class UserOperationException extends Exception {
    private static String TAG = UserOperationException.class.getSimpleName();

    /**
     * Constructor called with an exception message.
     *
     * @param message the detailed message string.
     */
    public UserOperationException(String message) {
        super(message);
    }

    /**
     * Method used to log an error message and raise an Exception.
     *
     * @param message the exception message.
     * @throws Exception the error message raised as an exception.
     */
    protected static void Throw(String message) throws Exception {
        // The message is logged before the throw, so it is recorded even if a caller swallows the
        // exception. The thrown type is plain Exception, not UserOperationException.
        Log.e(TAG, message);
        throw new Exception(message);
    }
}
