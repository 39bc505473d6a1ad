/*
 * A StompClient that never opens a connection: connect, disconnect and unsubscribe do nothing, and
 * subscribe registers nothing.
 */
package com.valnovia.android.entertainment.di.module;

import com.valnovia.android.stomp.StompClient;
import com.valnovia.android.stomp.Subscription;

public class NoOpStompClient implements StompClient {
  @Override
  public void connect() {}

  @Override
  public void disconnect() {}

  @Override
  public int getConnection() {
      // This fixed value is returned whether or not connect or disconnect has been called.
      return 2;
  }

  @Override
  public String subscribe(String destination, Subscription subscription) {
      return "";
  }

  @Override
  public void unsubscribe(String subscriptionId) {

  }
}
