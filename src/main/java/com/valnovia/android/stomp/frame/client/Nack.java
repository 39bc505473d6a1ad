/*
 * Client frame that passes its headers to Frame under Command.NACK, with no body argument and no
 * overrides.
 */
package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;

import java.util.Set;

/**
 * The STOMP NACK frame.
 */
public class Nack extends Frame {
  public Nack(Set<Header> headers) {
    super(Command.NACK, headers);
  }

}
