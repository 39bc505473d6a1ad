/*
 * Client frame that passes its headers to Frame under Command.ABORT, with no body argument and no
 * overrides.
 */
package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;

import java.util.Set;

/**
 * The STOMP ABORT frame.
 */
public class Abort extends Frame {
  public Abort(Set<Header> headers) {
    super(Command.ABORT, headers);
  }

}
