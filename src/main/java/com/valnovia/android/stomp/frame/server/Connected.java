/*
 * Server frame that passes its headers to Frame under Command.CONNECTED, with no body argument and
 * no overrides.
 */
package com.valnovia.android.stomp.frame.server;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;

import java.util.Set;

/**
 * The STOMP CONNECTED frame.
 */
public class Connected extends Frame {
  public Connected(Set<Header> headers) {
    super(Command.CONNECTED, headers);
  }

}
