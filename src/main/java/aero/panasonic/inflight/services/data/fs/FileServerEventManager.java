/*
 * Starts a file server event source and UDP and TCP communicators on a thread pool, with every
 * setup step posted through a Handler. Incoming events are sorted by name and passed to one of the
 * registered listeners. The communicators report stops and errors back here. A stop restarts its
 * communicator at once, and an error restarts it after 15 seconds, up to a capped number of times.
 * stop() clears the handler and the running flag, so that after it no callback restarts anything.
 */
package aero.panasonic.inflight.services.data.fs;

import aero.panasonic.inflight.services.data.callbackmanager.ConnectingGateCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.ExConnectCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.FlightDataCallbackManager;
import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.data.fs.event.EventSource;
import aero.panasonic.inflight.services.data.fs.net.TcpCommunicator;
import aero.panasonic.inflight.services.data.fs.net.UdpCommunicator;
import aero.panasonic.inflight.services.data.listener.EventListener;
import aero.panasonic.inflight.services.ifeservice.EventType;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This Manager class runs the file server event source and the UDP/TCP communicators
 * and dispatches received events to the registered listeners
 */
public class FileServerEventManager implements EventSource.EventListener, TcpCommunicator.TcpListener, UdpCommunicator.UdpListener {

    private static final String TAG = FileServerEventManager.class.getSimpleName();
    /**
     * Package-private so that EventSourceStarter can assign it and submit its runnable to the
     * executor.
     */
    EventSource eventSource;
    /**
     * Three threads, one for each kind of runnable this class submits: the event source, UDP and
     * TCP; any further task waits in the queue until a thread is free.
     */
    ExecutorService executor;
    private Context mContext;
    private UdpCommunicator udpCommunicator;
    private TcpCommunicator tcpCommunicator;
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the manager, so all
     * setup and restarts run on that thread.
     */
    private Handler handler;
    /**
     * This counter is never reset, so once it reaches 30, UDP errors stop restarting the
     * communicator for the life of this manager.
     */
    private int udpErrorCount;
    private int tcpErrorCount;
    private EventListener connectingGateListener;
    private EventListener exConnectListener;
    private EventListener systemEventListener;
    private EventListener pacInternalListener;
    /**
     * Set to false only by stop(); every restart path checks it.
     */
    private boolean running;

    public FileServerEventManager(Context context) {
        this.mContext = context;
        this.handler = new Handler();
        executor = Executors.newFixedThreadPool(3);
        if (handler != null)
            handler.postDelayed(new EventSourceStarter(FileServerEventManager.this), 0);
        initUdpCommunicator(0);
        initTcpCommunicator(0);
        running = true;
    }

    /**
     * Each call posts the creation of a new communicator that replaces the field; callers stop the
     * old one first.
     */
    private void initUdpCommunicator(int delay) {
        Log.v(TAG, "initUdpCommunicator()");
        if (handler != null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads eventSource when the post runs, not when it was scheduled.
                    udpCommunicator = new UdpCommunicator(mContext, eventSource);
                    udpCommunicator.setUdpListener(FileServerEventManager.this);
                    executor.execute(udpCommunicator);
                }
            }, delay);
    }

    private void initTcpCommunicator(int delay) {
        Log.v(TAG, "initTcpCommunicator()");
        if (handler != null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tcpCommunicator = new TcpCommunicator(eventSource);
                    tcpCommunicator.setTcpListener(FileServerEventManager.this);
                    executor.execute(tcpCommunicator);
                }
            }, delay);
    }

    /**
     * Errors alone cause no restart; only onEventSourceStop brings the event source back.
     */
    @Override
    public void onEventSourceError(EventSource.EventSourceError error) {
        //do nothing
    }

    @Override
    public void onEventSourceStop() {
        // After stop(), both running and handler block the restart.
        if (running && handler != null) {
            handler.postDelayed(new EventSourceStarter(FileServerEventManager.this), 0);
        }
    }

    @Override
    public void onUdpError() {
        if (udpCommunicator != null)
            udpCommunicator.stop();
        // The increment happens after the comparison, so errors 1 through 30 (counts 0 to 29) each
        // schedule a retry and the 31st error schedules none.
        if (running && udpErrorCount++ < 30)
            initUdpCommunicator(15000);
    }

    @Override
    public void onUdpStopped() {
        if (udpCommunicator != null)
            udpCommunicator.stop();
        // A normal stop restarts at once and does not count toward the error cap.
        if (running)
            initUdpCommunicator(0);
    }

    @Override
    public void onTcpError() {
        if (tcpCommunicator != null)
            tcpCommunicator.stop();
        // Uses its own counter and the same cap and 15-second delay as UDP.
        if (running && tcpErrorCount++ < 30)
            initTcpCommunicator(15000);
    }

    @Override
    public void onTcpStop() {
        if (tcpCommunicator != null)
            tcpCommunicator.stop();
        if (running)
            initTcpCommunicator(0);
    }

    /**
     * This method redirects the events to corresponding Callback Manager
     *
     * @param event received event
     */
    @Override
    public void onEventReceived(Event event) {
        String eventName = event.getEventName();
        EventType eventType;
        // The checks run in order, so a name that appears in several sets takes the first match,
        // with flight data checked first.
        if (FlightDataCallbackManager.FLIGHT_DATA_EVENTS_MAP.containsKey(eventName)) {
            eventType = EventType.FLIGHT_DATA;
        } else if (ConnectingGateCallbackManager.CONNECTING_GATE_EVENTS.contains(eventName)) {
            eventType = EventType.CG_UPDATE;
        } else if (ExConnectCallbackManager.EX_CONNECT_EVENTS.containsKey(eventName)) {
            eventType = EventType.EX_CONNECT;
        } else if (TextUtils.equals("core.service_control.service_change", eventName)) {
            eventType = EventType.SYSTEM_SERVICE;
        } else if(TextUtils.equals("core.logging.set", eventName)){
            eventType = EventType.PAC_INTERNAL;
        } else {
            eventType = EventType.UNKNOWN;
        }
        switch (eventType) {
            // Flight data events are recognised but not passed to any listener here.
            case FLIGHT_DATA:
                break;
            case CG_UPDATE:
                // If no listener is set, the event is dropped.
                if (connectingGateListener != null)
                    connectingGateListener.onEventUpdate(event);
                break;
            case EX_CONNECT:
                if (exConnectListener != null)
                    exConnectListener.onEventUpdate(event);
                break;
            case SYSTEM_SERVICE:
                triggerSystemServiceEvent(event);
                break;
            case PAC_INTERNAL:
                triggerPacInternalEvent(event);
                break;
            default:
                //do nothing
        }

    }

    /**
     * Each setter replaces the earlier listener, so each category holds at most one.
     */
    public void setConnectingGateCallbackManager(EventListener connectingGateCallbackManager) {
        this.connectingGateListener = connectingGateCallbackManager;
    }

    public void setExConnectListener(EventListener exConnectListener) {
        this.exConnectListener = exConnectListener;
    }

    public void setSystemEventListener(EventListener systemEventListener) {
        this.systemEventListener = systemEventListener;
    }

    public void triggerSystemServiceEvent(Event systemEvent) {
        if(systemEventListener != null)
            systemEventListener.onEventUpdate(systemEvent);
    }

    public void setPacInternalListener(EventListener pacInternalListener) {
        this.pacInternalListener = pacInternalListener;
    }

    public void triggerPacInternalEvent(Event pacInternalEvent) {
        if(pacInternalListener != null)
            pacInternalListener.onEventUpdate(pacInternalEvent);
    }

    /**
     * Method to stop all the communicators and the event source
     */
    public void stop() {
        // Passing null removes every pending post, including delayed restarts that have not run
        // yet.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        // With handler null, any later init or onEventSourceStop call does nothing.
        handler = null;
        // Cleared before the parts are stopped, so stop or error callbacks that arrive during
        // shutdown see false and restart nothing.
        running = false;
        if (eventSource != null)
            eventSource.stop();
        if (udpCommunicator != null)
            udpCommunicator.stop();
        if (tcpCommunicator != null)
            tcpCommunicator.stop();
        eventSource = null;
        udpCommunicator = null;
        tcpCommunicator = null;
    }
}
