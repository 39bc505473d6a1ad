package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;
import com.valnovia.android.stomp.frame.Headers;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The STOMP STOMP frame.
 */
public class Stomp extends Frame {
  public Stomp(Set<Header> headers) {
    super(Command.STOMP, headers);
  }

  /**
   * The frame that opens a STOMP 1.2 session: accept-version and host, no heart-beating.
   */
  public static Stomp create() {
    Set<Header> headers = new LinkedHashSet<>();
    headers.add(new Header(Headers.ACCEPT_VERSION, Headers.STOMP_VERSION));
    headers.add(new Header(Headers.HOST, Headers.STOMP_HOST));
    headers.add(new Header(Headers.HEART_BEAT, "0,0"));
    return new Stomp(headers);
  }
}
