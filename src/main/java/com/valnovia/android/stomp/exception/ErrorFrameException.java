package com.valnovia.android.stomp.exception;

import com.valnovia.android.stomp.frame.server.Error;

/**
 * Exception for STOMP Server's ERROR Frame.
 */
public class ErrorFrameException extends RuntimeException {
  /**
   * Constructor.
   *
   * @param frame the STOMP Server ERROR Frame
   */
  public ErrorFrameException(Error frame) {
    // The message is the frame's toString, so it includes its headers and body.
    super(frame.toString());
  }
}
