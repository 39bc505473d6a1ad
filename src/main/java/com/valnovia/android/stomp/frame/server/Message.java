package com.valnovia.android.stomp.frame.server;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;
import com.valnovia.android.stomp.frame.Headers;
import java.util.Set;

/**
 * The STOMP MESSAGE frame.
 */
public class Message extends Frame {
  public Message(Set<Header> headers, String body) {
    super(Command.MESSAGE, headers, body);
  }

  @Override protected boolean allowsBody() {
    return true;
  }

  /**
   * The id of the subscription this message was sent for.
   */
  public String getSubscription() {
    return getHeader(Headers.SUBSCRIPTION);
  }
}
