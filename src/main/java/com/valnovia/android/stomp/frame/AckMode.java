/*
 * Source-only annotation holding the three string values for a subscription's acknowledgement
 * mode.
 */
package com.valnovia.android.stomp.frame;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for defining Acknowledgement modes.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AckMode {
  String AUTO = "auto";
  String CLIENT = "client";
  String CLIENT_INDIVIDUAL = "client-individual";
}
