/*
 * Client frame that passes its headers to Frame under Command.ACK, with no body argument and no
 * overrides.
 */
package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;

import java.util.Set;

/**
 * The STOMP ACK frame.
 */
public class Ack extends Frame {
  public Ack(Set<Header> headers) {
    super(Command.ACK, headers);
  }

}
