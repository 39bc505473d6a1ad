/*
 * String constants naming the backend origin. SOURCE retention discards the annotation itself
 * after compilation.
 */
package com.valnovia.android.entertainment.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Server {
    String UNKNOWN = "unknown";
    String ONBOARD = "onboard";
    String GROUND = "ground";
}
