package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;
import com.valnovia.android.stomp.frame.Headers;

import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.Set;

/**
 * The STOMP DISCONNECT frame.
 */
public class Disconnect extends Frame {
  public Disconnect(Set<Header> headers) {
    super(Command.DISCONNECT, headers);
  }

  /**
   * A DISCONNECT asking for a receipt with a fresh id, so the closing can wait for it.
   */
  public static Disconnect create() {
    Set<Header> headers = new LinkedHashSet<>();
    headers.add(new Header(Headers.RECEIPT, UUID.randomUUID().toString()));
    return new Disconnect(headers);
  }
}
