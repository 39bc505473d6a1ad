/*
 * Client UNSUBSCRIBE frame whose only header, and only required one, is the subscription id.
 */
package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;
import com.valnovia.android.stomp.frame.Headers;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The STOMP UNSUBSCRIBE frame.
 */
public class Unsubscribe extends Frame {
  public Unsubscribe(Set<Header> headers) {
    super(Command.UNSUBSCRIBE, headers);
  }

  /**
   * Per STOMP, the id must be the one the matching SUBSCRIBE carried, for example "sub-0".
   */
  public static Unsubscribe create(String id) {
    Set<Header> headers = new LinkedHashSet<>();
    headers.add(new Header(Headers.ID, id));
    return new Unsubscribe(headers);
  }

  @Override protected Set<String> requiredHeaders() {
    return Collections.singleton(Headers.ID);
  }
}
