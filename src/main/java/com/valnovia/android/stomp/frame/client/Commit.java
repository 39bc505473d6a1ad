/*
 * Client frame that passes its headers to Frame under Command.COMMIT, with no body argument and no
 * overrides.
 */
package com.valnovia.android.stomp.frame.client;

import com.valnovia.android.stomp.frame.Command;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.Header;

import java.util.Set;

/**
 * The STOMP COMMIT frame.
 */
public class Commit extends Frame {
  public Commit(Set<Header> headers) {
    super(Command.COMMIT, headers);
  }

}
