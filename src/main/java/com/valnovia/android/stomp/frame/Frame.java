package com.valnovia.android.stomp.frame;

import com.valnovia.android.stomp.exception.IllegalHeaderException;
import com.valnovia.android.stomp.exception.MissingHeaderException;

import java.util.Collections;
import java.util.Set;

/**
 * A STOMP Frame.
 * <p>Spec TLDR:</p>
 * <p>A frame is a command, followed by headers, followed by a body.</p>
 * <p>The command must be encoded as a UTF-8 string.</p>
 * <p>The headers are case sensitive key:value pairs.</p>
 * <p>The body is followed by a null-octet to delineate the end of the frame.
 */
public class Frame {
  private final Command command;
  private final Set<Header> headers;
  private final String body;

  /**
   * Constructor.
   *
   * @param command the command
   * @param headers the headers
   */
  protected Frame(Command command, Set<Header> headers) {
    this(command, headers, null);
  }

  /**
   * Constructor.
   *
   * @param command the command
   * @param headers the headers
   * @param body the body
   */
  protected Frame(Command command, Set<Header> headers, String body) {
    this.command = command;
    // The caller's set is kept by reference, so later changes to it alter this frame and its
    // hashCode.
    this.headers = headers;
    this.body = body;
  }

  /**
   * Does frame contain a body?
   */
  protected boolean allowsBody() {
    // Subclasses that carry a body override this; otherwise build() ignores the body.
    return false;
  }

  /**
   * Builds this frame into a String representation for transmitting to the STOMP Server.
   *
   * @throws IllegalHeaderException when a header with a black-listed header key is added
   * @throws MissingHeaderException when the {@link #requiredHeaders() required} headers are not
   * provided
   * @return this frame into a String representation
   */
  public final String build() {
    // Output order is: command, one key:value line per header in set order, a blank line, the
    // optional body, then NUL.
    StringBuilder frame = new StringBuilder();
    frame.append(command).append(Encoding.LINE_FEED);

    Set<String> blackList = headerBlackList();
    Set<String> reqHeaders = requiredHeaders();

    int reqHeaderCount = 0;
    for (Header header : headers) {
      // Forbidden keys are rejected at build time, not at construction.
      if (blackList.contains(header.key)) {
        throw new IllegalHeaderException();
      }

      frame.append(header.key).append(Encoding.COLON).append(header.value)
          .append(Encoding.LINE_FEED);

      if (reqHeaders.contains(header.key)) {
        reqHeaderCount++;
      }
    }
    // Checked only after all headers are written; a missing required key throws instead of
    // returning a frame.
    if (reqHeaderCount < reqHeaders.size()) {
      throw new MissingHeaderException();
    }

    // empty line between headers and body
    frame.append(Encoding.LINE_FEED);

    // A body "hi" ends the frame with "\n\nhi\n\n\0". With no body, for example DISCONNECT with
    // receipt:r, the result is "DISCONNECT\nreceipt:r\n\n\0".
    if (allowsBody() && body != null) {
      frame.append(body).append(Encoding.LINE_FEED);
      frame.append(Encoding.LINE_FEED).append(Encoding.TERMINATION);
    } else {
      frame.append(Encoding.TERMINATION);
    }

    return frame.toString();
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // Requires the exact same class, so two different subclasses with equal content are never
    // equal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    Frame frame = (Frame) obj;

    return command == frame.command &&
        headers.equals(frame.headers) &&
        (body != null ? body.equals(frame.body) : frame.body == null);
  }

  public String getBody() {
    return body;
  }

  public Command getCommand() {
    return command;
  }

  /**
   * Key match is case-sensitive and the first match wins. Returns null when the key is absent.
   */
  public String getHeader(String headerKey) {
    for (Header h : headers) {
      if (headerKey.equals(h.key)) {
        return h.value;
      }
    }
    return null;
  }

  /**
   * Uses the same fields as equals, so equal frames hash alike.
   */
  @Override public int hashCode() {
    int result = command.hashCode();
    result = 31 * result + headers.hashCode();
    result = 31 * result + (body != null ? body.hashCode() : 0);
    return result;
  }

  /**
   * The frame's specified blacklist of headers.
   * <p>
   * The default is to not have any black listed headers.
   * </p>
   *
   * @return the frame's specified blacklist of headers.
   */
  protected Set<String> headerBlackList() {
    // An immutable empty set, so every key is allowed.
    return Collections.emptySet();
  }

  /**
   * The frame's specified required headers.
   * <p>
   * The default is to not have any required headers.
   * </p>
   *
   * @return the frame's specified required headers.
   */
  protected Set<String> requiredHeaders() {
    return Collections.emptySet();
  }

  @Override public String toString() {
    return "Frame{" +
        "command=" + command +
        ", headers=" + headers +
        ", body='" + body + '\'' +
        '}';
  }
}
