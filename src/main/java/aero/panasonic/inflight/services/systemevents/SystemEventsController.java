/*
 * Binds to a remote service and turns the system events it reports into local broadcasts.
 * Construction starts the bind. subscribe gathers event ordinals in subscribedEvents and sends the
 * whole list once the service is connected; before that it sets pendingSubscribe, and
 * onServiceConnected sends the list after binding. The remote callback filters incoming events
 * against that list and hands each match to the listeners list, which holds this controller.
 * onSystemEventUpdate encodes the detail as an integer "state" in a Bundle and broadcasts it with
 * the event name and serviceInstanceId. When an unsubscribe leaves the list empty, the service's
 * done callback calls remove, which unbinds and drops the context.
 */
package aero.panasonic.inflight.services.systemevents;

import aero.panasonic.inflight.services.ifeservice.FlightDataDecompressionEventDetail;
import aero.panasonic.inflight.services.ifeservice.FlightDataPAEventDetail;
import aero.panasonic.inflight.services.ifeservice.FlightDataWeightOnWheelsEventDetail;
import aero.panasonic.inflight.services.ifeservice.NetworkConnectivityEventDetail;
import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SystemEventsController implements ISystemEventListener
{
    private static final String TAG = "SystemEventsController";

    private IIfeServiceApi service = null ;

    private Context context = null;
    /**
     * Set to this object's hash code and sent with every subscribe and unsubscribe call, together
     * with the callback.
     */
    private int listenerId = 0;
    private ArrayList<ISystemEventListener> listeners = null;
    private SeatBackServiceConnection connection;
    
    private String serviceInstanceId;

    /**
     * Ordinals of the SystemV1Events subscribed so far, without duplicates. It is both the list
     * sent to the service and the filter applied to incoming events.
     */
    private ArrayList<Integer> subscribedEvents = null ;

    private boolean serviceBound = false;
    private boolean pendingSubscribe = false;

    public interface SystemEventListener
    {
        void onError(String reason);

        void onDecompressionChanged(boolean status);

        void onCapsenseStateChanged(boolean status);

        void onPaStatusChanged(int status);
    }

    SystemEventsController(Context context, String serviceInstanceId)
    {
        connection = new SeatBackServiceConnection();
        this.context = context;
        this.listenerId = this.hashCode() ;
        this.serviceInstanceId = serviceInstanceId;

        this.listeners = new ArrayList<ISystemEventListener>();
        this.subscribedEvents = new ArrayList<Integer>();

        // Registers the controller itself as the listener that receives the events which pass the
        // callback's subscription filter.
        if (this.listeners != null && !this.listeners.contains(this))
        {
            Log.v(TAG, "Adding a listener");
            this.listeners.add(this);
        }

        Log.v(TAG, "SystemEventsController calling bindService");
        ServiceUtil leIfeServiceUtil = new ServiceUtil(this.context) ;
        // Binding is asynchronous, so service stays null until onServiceConnected. Until then
        // subscribe only sets pendingSubscribe, and the status getters return their defaults (-1
        // and false).
        leIfeServiceUtil.bindToIfeService(connection, 73);
    }

    protected final void subscribe(List<SystemV1Events> events)
    {
		ArrayList<Integer> eventIds = new ArrayList<Integer>();

		// Events are reduced to enum ordinals, the id form used by the service call and the
		// filter. For example, subscribing [PA, PA] adds PA's ordinal twice here but only once to
		// subscribedEvents.
		for (int i = 0; i < events.size(); i++)
		{
			eventIds.add(events.get(i).ordinal());
		}

		// Create an optimal list of events to subscribe to; 
		// no duplicates or many subscriptions to same events.
		for (Integer val : eventIds)
		{
			if (!subscribedEvents.contains(val))
			{
				subscribedEvents.add(val);
			}
		}

		// If the input is empty and nothing was subscribed before, nothing is sent and
		// pendingSubscribe stays as it was.
		if (subscribedEvents.size() > 0)
		{
			Log.v(TAG, "Subscribing to the server from SystemEventsController" + serviceBound);
			try
			{
				if (service!= null && serviceBound)
				{
					Log.v(TAG, "Subscribing to the server from SystemEventsController");
					// Sends the whole accumulated list, not only the ids from this call. The list
					// is kept: the callback filters incoming events by it.
					service.subscribe(subscribedEvents, listenerId, callback);
				}
				else
				{
					// The accumulated list is sent by onServiceConnected once binding completes.
					pendingSubscribe = true;
				}
			}
			catch (RemoteException e)
			{
                // The failure is only logged. The ids stay in subscribedEvents, so the callback
                // filter still accepts those events.
                Log.exception(e);
			}
		}
    }

    protected final void unSubscribe(List<SystemV1Events> event)
    {
        ArrayList<Integer> eventIds = new ArrayList<Integer>();

        for (int i = 0; i < event.size(); i++)
        {
            eventIds.add(event.get(i).ordinal());
        }

        // Drop the given events from the list of subscribed events.
        for (Integer val : eventIds)
        {
            if (subscribedEvents.contains(val))
            {
                // remove is given an Integer object, so it removes the element equal to that
                // value, not the element at that index.
                subscribedEvents.remove(val);
            }
        }

        try
        {
            // Only the ids from this call are sent. When the service is not connected nothing is
            // sent, but the local list still shrinks and the filter then drops those events.
            if (service != null)
            {
                service.unsubscribe(eventIds, listenerId, callback);
            }
        }
        catch (RemoteException e)
        {
            Log.exception(e);
        }
    }

    private final ISystemEventCallback.Stub callback = new ISystemEventCallback.Stub()
    {
        public void onSystemEvent(List<EventDetail> detailsList) throws RemoteException
        {
            if(listeners != null)
            {
                Log.v(TAG, "onSystemEvent: " + detailsList.size());
                Iterator<ISystemEventListener> iterator = listeners.iterator();

                while(iterator.hasNext())
                {
                    ISystemEventListener listener = iterator.next();

                    for (EventDetail details : detailsList)
                    {
                        if (details != null)
                        {
                            Log.v(TAG, "onSystemEvent: event = " + SystemV1Events.getSystemV1EventName(details.myEventId));
                            String eventName = SystemV1Events.getSystemV1EventName(details.myEventId);

                            // The check uses subscribedEvents at delivery time. For example, after
                            // DECOMPRESSION is unsubscribed, a late decompression event is dropped
                            // here.
                            if (subscribedEvents.contains(details.myEventId.ordinal()))
                            {
								listener.onSystemEventUpdate(eventName, details);
                            }
                        }
                    }
                }
            }
        }

        
        @Override
        public void onUnsubscribeDone() throws RemoteException
        {
            Log.v(TAG, "unSubscribeDone: " + subscribedEvents.size());
            // Teardown happens only when the last event has been unsubscribed; a partial
            // unsubscribe keeps the binding.
            if (subscribedEvents.size() == 0)
            {
                Log.v(TAG, "calling remove()");
                remove();
            }
        }

        @Override
        public void onSubscribeDone() throws RemoteException
        {
            //Nothing to do
        }

        @Override
        public void onPaStatusChanged(int status) throws RemoteException
        {
            // PA changes pushed by the service are broadcast directly, without the
            // subscribedEvents filter.
            beginUpload(status);
        }

        @Override
        public void onDecompressionStatusChanged(boolean isDecompressed) throws RemoteException
        {
            setFileName(isDecompressed);
        }
    };

    class SeatBackServiceConnection implements ServiceConnection
    {
        @Override
        public final void onServiceConnected(ComponentName className, IBinder serviceConn)
        {
            // Set before the interface is checked, so it is true even when asInterface returns
            // null.
            serviceBound = true;
            Log.d(TAG, "Service connected") ;
            service = IIfeServiceApi.Stub.asInterface(serviceConn) ;
            if (service != null)
            {
               Log.v(TAG, "initialize IfeServiceApi succeed!") ;

                if (pendingSubscribe)
                {
                    Log.v(TAG, "Subscribing to the server after service is bound. " + pendingSubscribe);
                    try
                    {
                        if (service != null && serviceBound)
                        {
                            // Sends the list accumulated before binding.
                            service.subscribe(subscribedEvents, listenerId, callback);
                        }
                        else
                        {
                            pendingSubscribe = true;
                        }
                    }
                    catch (RemoteException e)
                    {
                        Log.exception(e);
                    }
                }

                // The current PA and decompression values are read and broadcast once on connect,
                // which gives receivers a starting state before any change arrives.
                int paStatus = getPaStatus();
                beginUpload(paStatus);

                boolean decompressionStatus = getDecompressionStatus();
				setFileName(decompressionStatus);
            }
            else
            {
				Log.e(TAG, "initialize IfeServiceApi error!") ;
            }
        }

         public final void onServiceDisconnected(ComponentName className)
        {
            Log.i(TAG, "IFEService stopped unexpectedly") ;
            Log.v(TAG, "SystemEventsController calling unbindService");

            if (SystemEventsController.this.context != null && SystemEventsController.this.connection != null)
            {
                // After this unbind the connection receives no further onServiceConnected, so
                // later subscribe calls only set pendingSubscribe.
                SystemEventsController.this.context.unbindService(SystemEventsController.this.connection);
            }
            service = null;
            serviceBound = false;
        }

        final int getPaStatus()
        {
            Log.v(TAG, "getPaStatus()");
            Log.v(TAG, "mService != null ? " + (service != null));
            // -1 is returned when the service is missing or the call fails. PaStatus.getPaStatus
            // maps any negative value to PA_STATUS_UNKNOWN, and ZonalPaStatus reports unknown for
            // every zone.
            int paStatus = -1;

            if (service != null)
            {
                try
                {
                    paStatus = service.getPaStatus();
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                    Log.e(TAG, "calling remote method getPaStatus() error: " + e.getLocalizedMessage());
                }
            }

            return paStatus;
        }

        final boolean getDecompressionStatus()
        {
            // false is returned when there is no service or the call fails, which looks the same
            // as "not decompressed".
            boolean decompressionStatus = false;

            if (service != null)
            {
                try
                {
                    decompressionStatus = service.getDecompressionStatus();
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                    Log.e(TAG, "calling remote method getDecompressionStatus() error: " + e.getLocalizedMessage());
                }
            }

            return decompressionStatus;
        }
    }

    /**
     * Delegates to the connection object. Must not be called after remove(), which sets connection
     * to null.
     */
    final int getPaStatus()
    {
        return connection.getPaStatus();
    }

    final boolean getDecompressionStatus()
    {
        return connection.getDecompressionStatus();
    }

    /**
     * Builds the same broadcast as onSystemEventUpdate from an event and an integer state, using
     * the enum's toString as the event name. Nothing is sent once context is null.
     */
    private void TestHelper(SystemV1Events event, int state)
    {
        Log.v(TAG, "broadcastSystemEvent() event = " + event.toString() + ", value = " + state);
        Log.v(TAG, "broadcastSystemEvent() context = " + context);

        if(context != null)
        {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("state", state);
            intent.setAction("aero.panasonic.inflight.services.systemV1.SYSTEM_EVENT");
            intent.putExtra("eventName", event.toString());
            intent.putExtra("data", bundle);
            intent.putExtra("serviceInstanceId", serviceInstanceId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    final void beginUpload(int status)
    {
        TestHelper(SystemV1Events.PA, status);
    }

    final void setFileName(boolean status)
    {
        // The boolean is encoded as 1 for true and 0 for false, the same encoding
        // onSystemEventUpdate uses for decompression.
        TestHelper(SystemV1Events.DECOMPRESSION, status ? 1 : 0);
    }

    // deallocate resources if app is not subscribed for any listener
    protected final void remove()
    {
        // A second call finds context null and does nothing. unbindService is called only while
        // serviceBound is true, because unbinding a connection that is not bound throws
        // IllegalArgumentException.
        if(context != null) 
        {
            if(connection != null){
            
                Log.d(TAG, "SystemEventsController calling unbindService") ;
    
                // unregister service connection
                if(serviceBound){
                    serviceBound = false;   
                    context.unbindService(connection) ;
                }
                connection = null ;
                service = null ;
            }
            context = null ;
        }
    }

    //When we received onSystemEvent, broadcast out this event. 
    @Override
    public void onSystemEventUpdate(String eventName, Parcelable details)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        Log.d(TAG, "onSystemEventUpdate");
 			
        // The detail type is chosen by matching the event name case-insensitively. Each cast
        // assumes the detail class matches that event.
        if(eventName.equalsIgnoreCase(SystemV1Events.getSystemV1EventName(SystemV1Events.PA)))
        {
            FlightDataPAEventDetail paDetails = (FlightDataPAEventDetail)details;
           // PA states other than 0 or 1 leave the bundle empty; for example, state 2 is broadcast
           // with no "state" entry.
           if (paDetails.getState() == 1)
            {
                Log.d(TAG, "onSystemEventUpdate: PA = 1");
                bundle.putInt("state", 1);
            }
            else if(paDetails.getState() == 0)
            {
                Log.d(TAG, "onSystemEventUpdate: PA = 0");
                bundle.putInt("state", 0);
            }
        }
        else if (eventName.equalsIgnoreCase(SystemV1Events.getSystemV1EventName(SystemV1Events.DECOMPRESSION)))
        {
            FlightDataDecompressionEventDetail decompDetails = (FlightDataDecompressionEventDetail)details;
            bundle.putInt("state", (decompDetails.getState()== true)? 1 : 0);
        }
        else if (eventName.equalsIgnoreCase(SystemV1Events.getSystemV1EventName(SystemV1Events.WEIGHT_ON_WHEELS)))
        {
            FlightDataWeightOnWheelsEventDetail wowDetails = (FlightDataWeightOnWheelsEventDetail)details;
            // The weight-on-wheels state is passed through as its integer value, unlike the
            // boolean events, which are encoded as 1 or 0.
            bundle.putInt("state", wowDetails.getState());
        }
        else if (eventName.equalsIgnoreCase(SystemV1Events.getSystemV1EventName(SystemV1Events.LOCAL_NETWORK_AVAILABILITY)))
        {
            NetworkConnectivityEventDetail networkDetails = (NetworkConnectivityEventDetail)details;
			bundle.putInt("state", (networkDetails.getState()== true) ? 1 : 0);
        }

        // Names matching none of the four events still reach this point and are broadcast with an
        // empty bundle.
        intent.setAction("aero.panasonic.inflight.services.systemV1.SYSTEM_EVENT");
        intent.putExtra("eventName", eventName);
        intent.putExtra("data", bundle);
        intent.putExtra("serviceInstanceId", serviceInstanceId);
    
        // Skipped after remove() has cleared the context.
        if(context != null)
        {
            Log.d(TAG, "Broadcast "+ intent.getAction());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

    }
}
