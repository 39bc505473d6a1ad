package aero.panasonic.inflight.services.user.v2.login;

/**
 * Returns current user login state to callers.
 */
public enum LoginState {
    LOGIN_STATE_UNKNOWN(900),
    LOGIN_STATE_LOGGED_IN(901),
    LOGIN_STATE_NOT_LOGGED_IN(902),
    LOGIN_STATE_LOCKED(903);

    private int value;

    LoginState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * This returns the ordinal, not the 90x code: LOGIN_STATE_LOCKED has id 3 but value 903.
     */
    public final int getStateId() {
        return this.ordinal();
    }

    /**
     * Returns text for LOGIN_STATE values.
     * @param state -  state enum.
     * @return State for each Login state.
     */
    public static String getSTATEMessage(LoginState state) {
        String message;
        switch (state) {
            case LOGIN_STATE_UNKNOWN:
                message = "State is unknown.";
                break;
            case LOGIN_STATE_NOT_LOGGED_IN:
                message = "User is not logged in.";
                break;
            case LOGIN_STATE_LOCKED:
                message = "State is locked.";
                break;
            case LOGIN_STATE_LOGGED_IN:
                message = "User is logged in.";
                break;
            default:
                message = "state not found.";
                break;
        }
        return message;
    }

    /**
     * Returns STATE using the state id.
     * @param stateId -  State id.
     * @return Returns LoginState.
     */
    public static LoginState getStateById(int stateId) {
        // This expects an ordinal. Values past the last constant, such as 903, map to
        // LOGIN_STATE_UNKNOWN.
        if (stateId < LoginState.values().length)
            return LoginState.values()[stateId];
        else return LOGIN_STATE_UNKNOWN;
    }

}
