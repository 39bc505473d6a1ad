/*
 * Holds a shared timestamp pattern; the private constructor blocks instantiation.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

public final class Util {

  public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

  private Util() {
  }
}
