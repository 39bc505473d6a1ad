/*
 * Client frame that passes its headers to Frame under Command.CONNECT, with no body argument and
 * no overrides.
 */
package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;

import java.util.Set;

/**
 * The STOMP CONNECT frame.
 */
public class Connect extends Frame {
  public Connect(Set<Header> headers) {
    super(Command.CONNECT, headers);
  }

}
