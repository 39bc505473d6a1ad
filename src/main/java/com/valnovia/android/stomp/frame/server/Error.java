/*
 * Server ERROR frame taking headers and a body, with allowsBody() true. Inside this package the
 * simple name Error means this class, not java.lang.Error.
 */
package com.valnovia.android.stomp.frame.server;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;

import java.util.Set;

/**
 * The STOMP ERROR frame.
 */
public class Error extends Frame {
  public Error(Set<Header> headers, String body) {
    super(Command.ERROR, headers, body);
  }

  @Override protected boolean allowsBody() {
    return true;
  }

}
