package com.valnovia.android.stomp;

import android.util.Log;

import com.valnovia.android.stomp.internal.DefaultSubscriptionIdProvider;
import com.valnovia.android.stomp.internal.SubscriptionIdProvider;

import java.util.HashMap;

import okhttp3.OkHttpClient;

public interface StompClient {
  /**
   * Connect to a STOMP Server.
   * <p>
   * This is an asynchronous (non-blocking) call. The
   * {@link StompListener#onConnectionChanged(int, StompClient)} callback will be called when the
   * connection changes.
   * <p>
   * After this method has been called, wait for the onConnectionChanged callback to return
   * {@link Connection#CONNECTED} before attempting to subscribe
   * <p>
   * Example:
   * <pre><code>
   *   StompClient client = new StompClient.Builder("ws://localhost:8080/stomp", stompListener)
   *     .withLogLevel(Log.VERBOSE)
   *     .build();
   *
   *   client.connect();
   * </code></pre>
   */
  void connect();

  /**
   * Throws NotConnectedException if connect() was never called. Otherwise the socket closes only
   * after the server's receipt for the DISCONNECT frame arrives.
   */
  void disconnect();

  /**
   * @return one of {@link Connection#CONNECTED}, {@link Connection#CONNECTING},
   * {@link Connection#DISCONNECTED}, {@link Connection#DISCONNECTING}
   */
  @Connection int getConnection();

  /**
   * <p>
   * Sends a SUBSCRIBE Frame to the other end of the connection to subscribe to the given
   * destination. The call will immediately return with a subscription id. Any MESSAGE frames
   * received for this subscription are passed to the subscription's update() callback.
   * </p>
   * <p>
   * The resulting subscription ID can be used to {@link #unsubscribe(String) unsubscribe} from the
   * given destination.
   * </p>
   *
   * @param destination the subscription destination
   * @param subscription a subscription to receive messages from the other end of the connection
   * @return the subscription ID for this subscription
   */
  String subscribe(String destination, Subscription subscription);

  /**
   * <p>
   * Sends an UNSUBSCRIBE Frame to the other end of the connection to unsubscribe from the given
   * subscription id. This call will immediately return.
   * </p>
   * <p>
   * Any subscriptions must have be acquired by a call to {@link #subscribe(String, Subscription)
   * subscribe} for them to be unsubscribed from.
   * </p>
   *
   * @param subscriptionId subscription id for the underlying websocket
   */
  void unsubscribe(String subscriptionId);

  /**
   * Builder class for constructing a StompClient.
   */
  final class Builder {
    private final String url;
    private final StompListener stompListener;

    private OkHttpClient okHttpClient;
    /**
     * Log.ASSERT is above ERROR, so by default the client logs nothing.
     */
    private int logLevel = Log.ASSERT;
    private SubscriptionIdProvider subscriptionIdProvider = new DefaultSubscriptionIdProvider();

    /**
     * Start constructing a STOMP Client.
     *
     * @param url the STOMP Server url to connect to
     * @param stompListener callback handler
     */
    public Builder(String url, StompListener stompListener) {
      this.url = url;
      this.stompListener = stompListener;
    }

    public StompClient build() {
      // The created client is kept in the builder, so later build() calls reuse it.
      if (okHttpClient == null) {
        okHttpClient = new OkHttpClient();
      }

      // Each built client gets its own routing table and receipt map. Both are plain
      // unsynchronized HashMaps.
      return new StompClientImpl(okHttpClient, url, new HashMap<>(), new HashMap<>(), stompListener,
          logLevel, subscriptionIdProvider);
    }

    /**
     * Messages at or above this android.util.Log priority are logged. For example, Log.INFO logs
     * info and errors but not received frames, which are logged at VERBOSE.
     */
    public Builder withLogLevel(int logLevel) {
      this.logLevel = logLevel;
      return this;
    }

    public Builder withOkHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = okHttpClient;
      return this;
    }

    /**
     * Ids from this provider key the routing table, so a repeated id replaces the earlier
     * subscription's entry.
     */
    public Builder withSubscriptionIdProvider(SubscriptionIdProvider subscriptionIdProvider) {
      this.subscriptionIdProvider = subscriptionIdProvider;
      return this;
    }
  }
}
