package com.lanrinex.makunatlib;

/** Names shared by the broadcasts between the edition service and the screens. */
public class Broadcast {
    /** boolean extra: whether the receiver should refresh. */
    public static final String REFRESH_KEY = "refresh";
    /** String extra: the server answer or a message. */
    public static final String JSON_KEY = "json";
    /** Action of the error broadcast. */
    public static final String ERROR_ACTION = "com.lanrinex.makunatlib.ERROR";
}
