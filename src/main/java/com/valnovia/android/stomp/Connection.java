/*
 * Source-only annotation whose int constants name the four client connection states.
 */
package com.valnovia.android.stomp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Connection {
  int CONNECTED = 0;
  int CONNECTING = 1;
  int DISCONNECTED = 2;
  int DISCONNECTING = 3;
}
