package com.valnovia.android.stomp;

/**
 * Listener for STOMP error and connectivity events.
 */
public interface StompListener {

  /**
   * Called after the client has stored the new state.
   */
  void onConnectionChanged(@Connection int connection, StompClient client);

  void onError(Throwable cause);
}
