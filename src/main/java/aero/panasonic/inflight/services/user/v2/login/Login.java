package aero.panasonic.inflight.services.user.v2.login;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

/**
 * <p> This Service authenticates a user with a frequent flyer number and an email.</p>
 *
 * <p><strong>Summary</strong></p>
 * <ul><li> Frequent Flyer Number (String) usage</li>
 * <li>Email (String) usage</li>
 * <li>Appropriate methods for managing the state of the current user:</li>
 *<ul><li> get user Login state</li>
 * <li>Login user</li>
 * <li>Logout user</li></ul></ul>
 *
 * <p> Login credentials are passed using the UserLoginRequest class.
 * There is no way of logging in with incomplete credentials.</p>
 */
public class Login {

    private static final String TAG = "Login";

    /**
     * This matches the version that the Custom and Info services pass to checkCompatibility.
     */
    public static final String SDK_VERSION = "04.05.00.1";

    public static void initService(Context context, IInFlightCallback serviceListener, InFlight mInFlight){

    }

    /**
     * Returns the current user active state.
     * @return The current login state.
     */
    public LoginState getLoginSate(){
        return LoginState.LOGIN_STATE_UNKNOWN;
    }

    /**
     * Logs in the user using frequent flyer number and email.
     * @param request - User login Info.
     * @param listener - Listener notified about the login outcome.
     */
    public void loginUserWithCredentials(UserLoginRequest request, LoginCompleteListener listener){
        // Both the email and the frequent flyer number must be non-null and non-empty. The request
        // must not be null, and the listener is only used when this check fails.
        if (request.getEmailId() == null || request.getEmailId().isEmpty()
                || request.getFrequentFlyerNumber() == null || request.getFrequentFlyerNumber().isEmpty()){
            // Bad credentials are reported through the listener instead of being thrown, and the
            // method returns before logging.
            listener.onLoginFailure(Error.LOGIN_ERROR_INVALID_CREDENTIAL);
            return;
        }
        Log.v(TAG, "loginWithCredentials():");
    }

    /**
     * <p>Reports a logout failure (<code>LOGIN_ERROR_BAD_RESPONSE</code>) to the listener.</p>
     * @param listener - Listener that reports the logout outcome and errors.
     */
    public void logout(LogoutCompleteListener listener){
        listener.onLogoutFailure(Error.LOGIN_ERROR_BAD_RESPONSE);
    }

    /** All user login listening methods here */
    public interface LoginCompleteListener {
        /**
         * <p> Called if the login attempt is successful.</p>
         */
        void onLoginSuccess();

        /**
         * <p> If the login is unsuccessful (fails),
         * this Method is called and user is not authenticated.</p> .
         * @param error -  error that prevented the login.
         */
        void onLoginFailure(Error error);
    }

    /** All user logout listening methods here */
    public interface LogoutCompleteListener {
        /**
         * <p> Called if the logout attempt is successful.</p>
         */
        void onLogoutSuccess();

        /**
         * <p> If the logout is unsuccessful (fails),
         * this Method is called.</p> .
         * @param error -  error that prevented the logout.
         */
        void onLogoutFailure(Error error);
    }
}
