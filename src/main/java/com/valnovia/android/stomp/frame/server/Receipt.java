/*
 * Server frame that passes its headers to Frame under Command.RECEIPT, with no body argument and
 * no overrides.
 */
package com.valnovia.android.stomp.frame.server;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;

import java.util.Set;

/**
 * The STOMP RECEIPT frame.
 */
public class Receipt extends Frame {
  public Receipt(Set<Header> headers) {
    super(Command.RECEIPT, headers);
  }

}
