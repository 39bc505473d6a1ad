/*
 * Runs a STOMP client over an OkHttp WebSocket, with this class acting as its own socket listener.
 * connect() opens the socket, onOpen sends a STOMP frame and reports CONNECTING, and the server's
 * CONNECTED frame reports CONNECTED. subscribe and unsubscribe send frames and keep routingTable,
 * which maps subscription ids to callbacks; onMessage uses it to route MESSAGE frames. disconnect
 * sends a DISCONNECT frame carrying a receipt header and stores a socket-close task in
 * receiptQueue, and that task runs when the matching RECEIPT arrives. disconnect, subscribe and
 * unsubscribe throw NotConnectedException unless connect() has already set webSocket.
 */
package com.valnovia.android.stomp;

import static android.util.Log.ERROR;
import static android.util.Log.INFO;
import static android.util.Log.VERBOSE;
import static com.valnovia.android.stomp.Connection.CONNECTED;
import static com.valnovia.android.stomp.Connection.CONNECTING;
import static com.valnovia.android.stomp.Connection.DISCONNECTED;
import static com.valnovia.android.stomp.Connection.DISCONNECTING;
import static com.valnovia.android.stomp.frame.Headers.ID;
import static com.valnovia.android.stomp.frame.Headers.RECEIPT;
import static com.valnovia.android.stomp.frame.Headers.RECEIPT_ID;

import android.util.Log;

import com.valnovia.android.stomp.exception.ErrorFrameException;
import com.valnovia.android.stomp.exception.NotConnectedException;
import com.valnovia.android.stomp.exception.ParseException;
import com.valnovia.android.stomp.frame.Encoding;
import com.valnovia.android.stomp.frame.Frame;
import com.valnovia.android.stomp.frame.client.Disconnect;
import com.valnovia.android.stomp.frame.client.Stomp;
import com.valnovia.android.stomp.frame.client.Subscribe;
import com.valnovia.android.stomp.frame.client.Unsubscribe;
import com.valnovia.android.stomp.frame.server.Error;
import com.valnovia.android.stomp.frame.server.Message;
import com.valnovia.android.stomp.frame.server.Receipt;
import com.valnovia.android.stomp.internal.SubscriptionIdProvider;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Stomp Clients can receive or send messages to a STOMP Server.
 */
@SuppressWarnings("checkstyle:MissingJavadocMethod")
class StompClientImpl extends WebSocketListener implements StompClient {
  /**
   * The tag uses the public interface's name, so log lines appear under "StompClient" rather than
   * the implementation class.
   */
  private static final String TAG = StompClient.class.getSimpleName();

  private final OkHttpClient okHttpClient;
  private final String url;
  /**
   * Keyed by the id header sent in SUBSCRIBE; onMessage looks callbacks up with the MESSAGE
   * frame's subscription header.
   */
  private final Map<String, Subscription> routingTable;
  /**
   * Keyed by the value of a sent receipt header; onMessage runs the task when a RECEIPT with that
   * receipt-id arrives, then removes the entry.
   */
  private final Map<String, Runnable> receiptQueue;
  private final StompListener stompListener;
  /**
   * Minimum Android log priority to print: a message is logged only when logLevel <= its priority.
   * With the builder default ASSERT (7), even ERROR (6) fails 7 <= 6, so nothing is printed.
   */
  private final int logLevel;
  private final SubscriptionIdProvider subscriptionIdProvider;

  /**
   * Holds the last state passed to onConnectionChanged and starts as DISCONNECTED.
   */
  @Connection int connection = DISCONNECTED;
  /**
   * Stays null until connect() runs, so the null checks elsewhere only test that connect() was
   * called, not that the STOMP handshake finished.
   */
  WebSocket webSocket;

  private void printError(String message) {
    printError(message, null);
  }

  private void printError(String message, Throwable throwable) {
    // For example, with logLevel VERBOSE (2), errors print because 2 <= 6.
    if (logLevel <= ERROR) {
      if (throwable == null) {
        Log.e(TAG, message);
      } else {
        Log.e(TAG, message, throwable);
      }
    }
  }

  StompClientImpl(OkHttpClient okHttpClient,
                  String url,
                  Map<String, Subscription> routingTable,
                  Map<String, Runnable> receiptQueue,
                  StompListener stompListener,
                  int logLevel,
                  SubscriptionIdProvider subscriptionIdProvider) {
    this.okHttpClient = okHttpClient;
    this.url = url;
    this.routingTable = routingTable;
    this.receiptQueue = receiptQueue;
    this.stompListener = stompListener;
    this.logLevel = logLevel;
    this.subscriptionIdProvider = subscriptionIdProvider;
  }

  /**
   * The field is stored before the listener is notified, so a getConnection() call inside the
   * callback already returns the new state.
   */
  private void onConnectionChanged(@Connection int connection) {
    this.connection = connection;
    stompListener.onConnectionChanged(connection, this);
  }

  private void onError(WebSocket webSocket, Error frame) {
    stompListener.onError(new ErrorFrameException(frame));
    // Close code 1011 signals an internal error; the close then arrives through onClosed, which
    // reports DISCONNECTED.
    webSocket.close(1011, null);
    printError("Error Frame received: " + frame.toString());
  }

  private void printInfo(String message) {
    if (logLevel <= INFO) {
      Log.i(TAG, message);
    }
  }

  private void printVerbose(String message) {
    if (logLevel <= VERBOSE) {
      Log.v(TAG, message);
    }
  }

  @Override public void connect() {
    Request request = new Request.Builder().url(url).build();
    // Passing this class as the listener lets onOpen, onMessage, onClosed and onFailure drive the
    // connection state; a second connect() call replaces the stored socket.
    webSocket = okHttpClient.newWebSocket(request, this);
    printInfo("Connecting to Stomp Server...");
  }

  @Override public void disconnect() {
    if (webSocket == null) {
      throw new NotConnectedException();
    }
    Frame disconnectionFrame = Disconnect.create();
    // sending a Disconnect frame with a corresponding receipt ensures the websocket is
    // closed after the Disconnection frame has been received
    receiptQueue.put(disconnectionFrame.getHeader(RECEIPT), new Runnable() {
      @Override public void run() {
        // 1000 is the normal-closure WebSocket code.
        webSocket.close(1000, null);
      }
    });
    webSocket.send(disconnectionFrame.build());
    // DISCONNECTING is reported right after sending; DISCONNECTED comes only later, through
    // onClosed or onFailure.
    onConnectionChanged(DISCONNECTING);
    printInfo("Disconnecting from Stomp Server...");
  }

  @Override public @Connection int getConnection() {
    return connection;
  }

  @Override public void onClosed(WebSocket webSocket, int code, String reason) {
    super.onClosed(webSocket, code, reason);
    onConnectionChanged(DISCONNECTED);
    printInfo("Disconnected from Stomp Server");
  }

  @Override public void onFailure(WebSocket webSocket, Throwable ex, Response response) {
    super.onFailure(webSocket, ex, response);
    // Transport failures also end in DISCONNECTED, with the throwable logged at error level.
    onConnectionChanged(DISCONNECTED);
    printError("Web socket closed unexpectedly", ex);
  }

  @SuppressFBWarnings("BC_UNCONFIRMED_CAST_OF_RETURN_VALUE") @Override public void onMessage(WebSocket webSocket,
      String text) {
    super.onMessage(webSocket, text);
    try {
      // A ParseException from malformed text is caught below, so a bad frame is logged and dropped
      // without changing any state.
      Frame frame = Encoding.parseFrame(text);
      switch (frame.getCommand()) {
        case MESSAGE:
          Message message = (Message) frame;
          // MESSAGE frames for an unknown or already unsubscribed id are silently ignored.
          Subscription subscription = routingTable.get(message.getSubscription());
          if (subscription != null) {
            subscription.update(message);
          }
          break;
        case RECEIPT:
          String receiptId = ((Receipt) frame).getHeader(RECEIPT_ID);
          Runnable task = receiptQueue.get(receiptId);
          if (task != null) {
            // The task runs before its entry is removed; a RECEIPT with an unregistered id does
            // nothing.
            task.run();
            receiptQueue.remove(receiptId);
          }
          break;
        case ERROR:
          // An ERROR frame does not set the state here; the socket close triggered in onError does
          // that.
          onError(webSocket, (Error) frame);
          break;
        case CONNECTED:
          // Only the server's CONNECTED frame moves the state from CONNECTING to CONNECTED.
          onConnectionChanged(CONNECTED);
          printInfo("Connected to Stomp Server");
          break;
        default:
          break;
      }
      // Every successfully parsed frame is logged, including commands the switch ignores.
      printVerbose("Frame received: " + frame.toString());
    } catch (ParseException ex) {
      printError("Error parsing Frame", ex);
    }
  }

  @Override public void onOpen(WebSocket webSocket, Response response) {
    super.onOpen(webSocket, response);
    // The STOMP frame is sent as soon as the socket opens, and the state stays CONNECTING until
    // the server answers with CONNECTED.
    webSocket.send(Stomp.create().build());
    onConnectionChanged(CONNECTING);
    printInfo("Socket open\nConnecting to Stomp");
  }

  /**
   * The spec requires a unique, string ID for each subscription. The IDs come from the configured
   * {@link SubscriptionIdProvider}.
   */
  @Override public String subscribe(String destination, Subscription observer) {
    if (webSocket == null) {
      throw new NotConnectedException();
    }
    Frame subscriptionFrame = Subscribe.create(destination, subscriptionIdProvider);
    String frameString = subscriptionFrame.build();
    webSocket.send(frameString);
    // The returned id is read back from the built frame's id header, the same value used as the
    // routing key.
    String id = subscriptionFrame.getHeader(ID);
    // Registering under this id lets onMessage deliver MESSAGE frames whose subscription header
    // equals the returned id.
    routingTable.put(id, observer);
    printInfo("Subscribing: " + frameString);
    return id;
  }

  @Override public void unsubscribe(String subscriptionId) {
    if (webSocket == null) {
      throw new NotConnectedException();
    }
    Frame unsubscriptionFrame = Unsubscribe.create(subscriptionId);
    String frameString = unsubscriptionFrame.build();
    webSocket.send(frameString);
    // The route is dropped right after sending, so MESSAGE frames that arrive later for this id
    // are ignored.
    routingTable.remove(subscriptionId);
    printInfo("Unsubscribing: " + frameString);
  }
}
