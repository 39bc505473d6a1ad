package aero.panasonic.inflight.services.data.fs.event;

import aero.panasonic.inflight.services.utils.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Parser of the file server's event stream. The communicators feed it raw bytes: TCP as a stream of
 * JSON event objects (split anywhere by the network), UDP as datagrams that start with a 4-byte
 * big-endian sequence number followed by one or more event objects (a repeated sequence number is
 * a resent datagram and is dropped). Complete events are handed to the listener from the source's
 * own thread (getRunnable(), run on FileServerEventManager's executor).
 */
public class EventSource {
    private static final String TAG = EventSource.class.getSimpleName();

    public enum EventSourceError {
        PARSE_ERROR, INTERRUPTED
    }

    public interface EventListener {
        void onEventReceived(Event event);

        void onEventSourceError(EventSourceError error);

        void onEventSourceStop();
    }

    private static final String STOP = "";

    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private int depth;
    private boolean inString;
    private boolean escaped;
    private long lastSequenceNumber = -1;
    private volatile boolean running = true;
    private EventListener listener;

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /** Bytes of the TCP stream. */
    public synchronized void feedBytes(byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            feed(bytes[i]);
        }
    }

    /** One UDP datagram: sequence number, then the events. */
    public synchronized void feedBytesWithSequenceNumber(byte[] bytes, int offset, int length) {
        if (length < 4) {
            return;
        }
        long sequence = ((bytes[offset] & 0xffL) << 24) | ((bytes[offset + 1] & 0xffL) << 16)
                | ((bytes[offset + 2] & 0xffL) << 8) | (bytes[offset + 3] & 0xffL);
        if (sequence == lastSequenceNumber) {
            Log.v(TAG, "repeated datagram " + sequence);
            return;
        }
        lastSequenceNumber = sequence;
        // a datagram holds whole events: what a lost datagram left unfinished is dropped
        reset();
        feedBytes(bytes, offset + 4, length - 4);
        reset();
    }

    private void reset() {
        pending.reset();
        depth = 0;
        inString = false;
        escaped = false;
    }

    private void feed(byte b) {
        if (depth == 0) {
            if (b != '{') {
                return; // separators between events
            }
        }
        pending.write(b);
        if (inString) {
            if (escaped) {
                escaped = false;
            } else if (b == '\\') {
                escaped = true;
            } else if (b == '"') {
                inString = false;
            }
            return;
        }
        if (b == '"') {
            inString = true;
        } else if (b == '{') {
            depth++;
        } else if (b == '}') {
            depth--;
            if (depth == 0) {
                events.add(new String(pending.toByteArray(), StandardCharsets.UTF_8));
                pending.reset();
            }
        }
    }

    public void stop() {
        running = false;
        events.add(STOP);
    }

    public Runnable getRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    while (running) {
                        String json = events.poll(1, TimeUnit.SECONDS);
                        if (json == null || json == STOP) {
                            continue;
                        }
                        Event event;
                        try {
                            event = new Event(json);
                        } catch (Exception e) {
                            Log.w(TAG, "not an event: " + json);
                            if (listener != null) listener.onEventSourceError(EventSourceError.PARSE_ERROR);
                            continue;
                        }
                        if (listener != null) listener.onEventReceived(event);
                    }
                } catch (InterruptedException e) {
                    if (listener != null) listener.onEventSourceError(EventSourceError.INTERRUPTED);
                }
                if (listener != null) listener.onEventSourceStop();
            }
        };
    }
}
