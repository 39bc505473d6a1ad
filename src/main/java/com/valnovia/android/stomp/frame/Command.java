/*
 * Lists all STOMP commands, client then server; parseFrame matches text against these names.
 */
package com.valnovia.android.stomp.frame;

public enum Command {
  // Client Frames
  CONNECT, STOMP, SEND, SUBSCRIBE, UNSUBSCRIBE, BEGIN, COMMIT, ABORT, ACK, NACK, DISCONNECT,
  // Server Frames
  CONNECTED, MESSAGE, RECEIPT, ERROR
}
