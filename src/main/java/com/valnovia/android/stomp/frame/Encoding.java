/*
 * Turns received frame text into typed Frame objects. parseFrame splits the text on line feeds and
 * reads the command from the first line. Header lines are collected until the first blank line,
 * and the remaining lines are joined into a body with NUL characters removed. createFrame then
 * picks the Frame subclass for that command. Unparseable input surfaces as ParseException.
 */
package com.valnovia.android.stomp.frame;

import com.valnovia.android.stomp.exception.ParseException;
import com.valnovia.android.stomp.frame.client.Abort;
import com.valnovia.android.stomp.frame.client.Ack;
import com.valnovia.android.stomp.frame.client.Begin;
import com.valnovia.android.stomp.frame.client.Commit;
import com.valnovia.android.stomp.frame.client.Connect;
import com.valnovia.android.stomp.frame.client.Disconnect;
import com.valnovia.android.stomp.frame.client.Nack;
import com.valnovia.android.stomp.frame.client.Send;
import com.valnovia.android.stomp.frame.client.Stomp;
import com.valnovia.android.stomp.frame.client.Subscribe;
import com.valnovia.android.stomp.frame.client.Unsubscribe;
import com.valnovia.android.stomp.frame.server.Connected;
import com.valnovia.android.stomp.frame.server.Message;
import com.valnovia.android.stomp.frame.server.Receipt;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Encoding {
  public static final String LINE_FEED = "\n";
  public static final String COLON = ":";
  /**
   * A NUL character, which ends every frame.
   */
  public static final String TERMINATION = "\000";

  private Encoding() {
  }

  private static Frame createFrame(Command command, Set<Header> headers, String body) {
    // The fifteen cases cover every Command constant; only SEND, MESSAGE and ERROR receive the
    // body.
    switch (command) {
      case CONNECT:
        return new Connect(headers);
      case STOMP:
        return new Stomp(headers);
      case SEND:
        return new Send(headers, body);
      case SUBSCRIBE:
        return new Subscribe(headers);
      case UNSUBSCRIBE:
        return new Unsubscribe(headers);
      case BEGIN:
        return new Begin(headers);
      case COMMIT:
        return new Commit(headers);
      case ABORT:
        return new Abort(headers);
      case ACK:
        return new Ack(headers);
      case NACK:
        return new Nack(headers);
      case DISCONNECT:
        return new Disconnect(headers);
      case CONNECTED:
        return new Connected(headers);
      case MESSAGE:
        return new Message(headers, body);
      case RECEIPT:
        return new Receipt(headers);
      case ERROR:
        // Fully qualified because an unqualified Error would resolve to java.lang.Error.
        return new com.valnovia.android.stomp.frame.server.Error(headers, body);
      default:
        throw new ParseException();
    }
  }

  public static Frame parseFrame(String frame) {
    // split drops trailing empty strings. For "CONNECTED\nversion:1.2\n\n\000" it yields
    // ["CONNECTED","version:1.2","","\000"]: the blank at index 2 sets i to 3, and the body "\000"
    // strips to "".
    String[] lines = frame.split(LINE_FEED);

    if (lines.length == 0) {
      // Reached when the text consists only of line feeds, because split then returns an empty
      // array.
      throw new ParseException();
    }
    Command command;
    try {
      // valueOf needs an exact, case-sensitive match, so "connected" or a trailing carriage return
      // becomes a ParseException.
      command = Command.valueOf(lines[0]);
    } catch (IllegalArgumentException e) {
      throw new ParseException();
    }

    Set<Header> headers = new LinkedHashSet<>();
    // body starts after the first empty line; stays at 1 when there is none
    int i = 1;
    for (int j = 1; j < lines.length; j++) {
      if (lines[j].equals("")) {
        i = j + 1;
        break; // end headers
      }

      // The limit of 2 keeps later colons in the value: "destination:/a:b" gives key "destination"
      // and value "/a:b".
      String[] header = lines[j].split(COLON, 2);
      headers.add(new Header(header[0], header[1]));
    }

    StringBuilder body = new StringBuilder();
    for (; i < lines.length; i++) {
      // All NUL characters are stripped, and lines are joined with a line feed between them.
      body.append(lines[i].replaceAll(TERMINATION, ""));
      // A line feed is added only between lines, so the body never ends with one.
      if (i < lines.length - 1) {
        body.append(LINE_FEED);
      }
    }
    return createFrame(command, headers, body.toString());
  }
}
