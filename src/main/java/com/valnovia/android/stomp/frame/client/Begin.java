/*
 * Client frame that passes its headers to Frame under Command.BEGIN, with no body argument and no
 * overrides.
 */
package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;

import java.util.Set;

/**
 * The STOMP BEGIN frame.
 */
public class Begin extends Frame {
  public Begin(Set<Header> headers) {
    super(Command.BEGIN, headers);
  }

}
