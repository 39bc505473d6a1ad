package com.valnovia.android.stomp;

import com.valnovia.android.stomp.frame.server.Message;

/**
 * Callback interface for handling messages received from the STOMP Server in response to a frame
 * sent to a particular subscription.
 */
public interface Subscription {

  /**
   * Callback function to handle a STOMP Message Frame emitted from the STOMP Server
   *
   * @param message the STOMP Server message
   */
  void update(Message message);
}
