/*
 * Client frame built from headers and a body under Command.SEND; it overrides allowsBody() to
 * return true so the body is accepted.
 */
package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;

import java.util.Set;

/**
 * The STOMP SEND frame.
 */
public class Send extends Frame {
  public Send(Set<Header> headers, String body) {
    super(Command.SEND, headers, body);
  }

  @Override protected boolean allowsBody() {
    return true;
  }

}
