/*
 * Holds the STOMP header key strings that the frames and client use to build and read headers. It
 * also holds two protocol values: the version string 1.2 and a host name.
 */
package com.valnovia.android.stomp.frame;

/**
 * STOMP header names and protocol values.
 */
public final class Headers {
  public static final String ACCEPT_VERSION = "accept-version";
  public static final String ACK = "ack";
  public static final String CONTENT_LENGTH = "content-length";
  public static final String CONTENT_TYPE = "content-type";
  public static final String DESTINATION = "destination";
  public static final String HOST = "host";
  public static final String HEART_BEAT = "heart-beat";
  /**
   * Subscription id sent in SUBSCRIBE; the server echoes it in the MESSAGE frame's subscription
   * header, which the client uses for routing.
   */
  public static final String ID = "id";
  public static final String MESSAGE_ID = "message-id";
  public static final String RECEIPT = "receipt";
  /**
   * The server answers a client receipt header with this header carrying the same value, which the
   * client matches against its pending tasks.
   */
  public static final String RECEIPT_ID = "receipt-id";
  public static final String SUBSCRIPTION = "subscription";
  public static final String TRANSACTION = "transaction";
  public static final String VERSION = "version";

  public static final String STOMP_VERSION = "1.2";
  public static final String STOMP_HOST = "stomp.github.org";

  private Headers() {
  }
}
