/*
 * Client SUBSCRIBE frame. create() builds its headers in insertion order: an id from the provider,
 * the destination, then ack set to AckMode.AUTO. requiredHeaders() names only id and destination.
 */
package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;
import com.valnovia.android.stomp.frame.AckMode;
import com.valnovia.android.stomp.frame.Headers;
import com.valnovia.android.stomp.internal.SubscriptionIdProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Arrays;
import java.util.Set;

/**
 * The STOMP SUBSCRIBE frame.
 */
public class Subscribe extends Frame {
  public Subscribe(Set<Header> headers) {
    super(Command.SUBSCRIBE, headers);
  }

  /**
   * A SUBSCRIBE to the destination, with an id from the provider and automatic acknowledgement.
   */
  public static Subscribe create(String destination, SubscriptionIdProvider subscriptionIdProvider) {
    Set<Header> headers = new LinkedHashSet<>();
    // Each create() call uses up one id; with DefaultSubscriptionIdProvider the first call gets
    // "sub-0" and the next "sub-1".
    headers.add(new Header(Headers.ID, subscriptionIdProvider.newSubscriptionId()));
    headers.add(new Header(Headers.DESTINATION, destination));
    headers.add(new Header(Headers.ACK, AckMode.AUTO));
    return new Subscribe(headers);
  }

  @Override protected Set<String> requiredHeaders() {
    // A new unmodifiable set is built on every call; ack is not among the required keys.
    return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(Headers.ID, Headers.DESTINATION)));
  }
}
