/*
 * Thrown by client calls made before connect() has set up the websocket.
 */
package com.valnovia.android.stomp.exception;

public class NotConnectedException extends RuntimeException {
  public NotConnectedException() {
    super("StompClient not connected.\nCall stompClient.connect()");
  }
}
