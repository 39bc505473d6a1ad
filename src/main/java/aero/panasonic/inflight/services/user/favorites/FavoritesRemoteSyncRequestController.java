/*
 * Mirrors a favorites list held by a remote service through broadcast intents rather than storing
 * it locally. Each controller call is turned into a Message for a background RequestThread, whose
 * RequestHandler keeps two queues of pending additions and removals and broadcasts the whole
 * pending set for every change. The queues are shared by reference between the controller, the
 * thread and the handler. Updates coming back through onRemoteMessageReceived replace the static
 * favorites list and notify the listener on the constructor's thread. onStop ends the thread,
 * after which every request method does nothing.
 */
package aero.panasonic.inflight.services.user.favorites;

import aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager.FavoritesSyncNotificationManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras;
import aero.panasonic.inflight.services.utils.RemoteSyncOperationType;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * FavoritesRemoteSyncRequestController Implementation
 * <p>
 * This class dispatches requests to the remote favorites list
 * service provider through a request thread.
 */
class FavoritesRemoteSyncRequestController extends FavoritesSyncController
{
    private static final String TAG = "FavoritesRemoteSyncRequestController";
    /**
     * Static, so every controller instance shares one list; each constructor resets it to empty,
     * onRemoteMessageReceived replaces it wholesale, and the request thread reads it in
     * RequestHandler and sendRemoveRequest(int).
     */
    static ArrayList<FavoriteItem> favorites;
    /**
     * Called on mHandler's thread, never on the request thread.
     */
    FavoritesListV1.RemoteFavoritesListUpdateListener listener;
	/**
	 * Delivery callback handed to every dispatch; it only logs what was sent.
	 */
	private PendingIntent.OnFinished onFinished;
	private Context context;
	private String owner;
	/**
	 * Key under which this controller subscribes to FavoritesSyncNotificationManager.
	 */
	private int id;
	/**
	 * Both queues have a fixed capacity of 1000; ArrayBlockingQueue.add throws
	 * IllegalStateException once a queue is full.
	 */
	private BlockingQueue<FavoriteItem> pendingAdds;
	private BlockingQueue<FavoriteItem> pendingRemoves;	
    private RequestThread requestThread;
    private long threadId;
    /**
     * Bound to the constructor's thread so listener callbacks run there.
     */
    private Handler mHandler;

    
    /**
     * Constructor.
     * 
     * @param context - context of the calling application.
     * @param owner - string representing the client application's name.
     */
    FavoritesRemoteSyncRequestController(Context context, String owner)
    {
    	// The application context, not the caller's, is what the thread, handler and
    	// PendingIntents keep.
    	this.context = context.getApplicationContext();
    	this.id = this.hashCode();
    	this.owner = owner;
    	favorites = new ArrayList<>();
    	// Order in these queues is the order items appear in the JSON sent to the service.
    	this.pendingAdds = new ArrayBlockingQueue<FavoriteItem>(1000);
    	this.pendingRemoves = new ArrayBlockingQueue <FavoriteItem>(1000);  
        this.onFinished = new PendingIntent.OnFinished() {
            @Override
            public void onSendFinished(PendingIntent pendingIntent, Intent intent, int resultCode, String resultData, Bundle resultExtras) {
            	// Stays empty when the callback carries no intent or no EVENT_DATA bundle, so the
            	// log line still prints.
            	String items = "";
            	if(intent != null)
            	{
                    Bundle b = intent.getBundleExtra(RemoteSyncIntentExtras.EVENT_DATA.getKeyName());
                    if(b != null)
                    {
                    	items = b.getString(RemoteSyncIntentExtras.JSON_LIST.getKeyName());
                    }
            	}
                // dispatch sends the event type's ordinal as the send code, and it is read back
                // here as an index into RemoteSyncIntentExtras.values(); an out-of-range code
                // throws ArrayIndexOutOfBoundsException.
                Log.d(TAG, "Message sent: operation = " + RemoteSyncIntentExtras.values()[resultCode] + ", Items: " + items);
            }
        };
        this.threadId = -1;
        // threadId was just set to -1, which no real thread id equals, so this branch always runs;
        // new Handler() binds to the current thread's Looper, so the constructor must run on a
        // thread that has one or it throws.
        if(Thread.currentThread().getId() != threadId)
        {
    		mHandler = new Handler();
    		threadId = Thread.currentThread().getId();
        }
    	(this.requestThread = new RequestThread(this.context, this.owner, this.pendingAdds, this.pendingRemoves, this.onFinished)).start();
    	FavoritesSyncNotificationManager.getInstance().subscribe(this.id, this);
    }

    @Override
	protected void setRemoteFavoritesListUpdateListener(FavoritesListV1.RemoteFavoritesListUpdateListener listener) {
	    	this.listener = listener;
    }

	/**
	 * Seat updates are not handled by this controller; the listener is discarded.
	 */
	@Override
	protected void setSeatFavoritesListUpdateListener(FavoritesListV1.SeatFavoritesListUpdateListener listener) {
		
	}

	/**
	 * Returns the live static list, which onRemoteMessageReceived may swap out at any time.
	 */
	public List<FavoriteItem> getItems()
    {
    	return favorites;
    }

    @Override
    protected ArrayList<FavoriteItem> getItemsByContentType(String contentType)
    {
    	ArrayList<FavoriteItem> items = new ArrayList<>();
    	for(FavoriteItem f:favorites)
    	{
    		// Case-insensitive match, so a filter of "movie" also selects items typed "Movie".
    		if(f.getContentType().equalsIgnoreCase(contentType))
    			items.add(f);
    	}
    	return items;
    }
    
    @Override
    protected String toSerializedData(List<FavoriteItem> items)
    {
    	// Serializes each item with toJson into one JSON array string, e.g. two items give
    	// "[{...},{...}]".
    	JSONArray toJsonData = new JSONArray();
    	for(FavoriteItem item:items)
    	{
    		toJsonData.put(item.toJson());
    	}
    	return toJsonData.toString();
    }
    
    @Override
    protected String toSerializedData(FavoriteItem item)
    {
    	// A single item is still wrapped in a one-element array so the output has the same shape
    	// as the list form.
    	JSONArray toJsonData = new JSONArray();
		toJsonData.put(item.toJson());
    	return toJsonData.toString();
    }
    
    @Override
    protected JSONArray toSerializedData() {
        return null;
    }

    @Override
	protected void populateFavoritesFromJson(JSONArray jsonData)
    {
    	// After onStop requestThread is null and the request is silently dropped.
    	if(requestThread != null)
    			requestThread.sendPopulateFavoritesRequest(jsonData);
    }
    
    @Override
    protected void restoreFromDisk(ArrayList<FavoriteItem> itemList) {

   }

    @Override
    protected boolean restoreFromDisk() 
    {
    	// Asks the service for the full list; the answer arrives later through
    	// onRemoteMessageReceived, so false is returned regardless of outcome.
    	if(requestThread != null)
    		requestThread.sendRequestMessage(buildGetAllBundle());

    	return false;
    }

	@Override
    protected void saveToDisk()
    {
		
    }
    
    @Override
    protected int add(List<FavoriteItem> newItems)
    {
        // Sending is asynchronous, so 0 is returned whatever the request thread later does.
        if(requestThread != null)
                requestThread.sendAddAllRequest(newItems);

        return 0;
    }
    
	@Override
	protected boolean add(FavoriteItem newItem) 
	{
        if(requestThread != null)
                requestThread.sendAddRequest(newItem);

        // Always false; the add is only queued here.
        return false;
	}

	@Override
	protected boolean remove(FavoriteItem newItem) 
	{
        // Always false; removal happens on the request thread.
        if(requestThread != null)
                requestThread.sendRemoveRequest(newItem);
 
        return false;
	}
    
	@Override
	protected boolean remove(String mediaUri) 
	{
        if(requestThread != null)
                requestThread.sendRemoveRequest(mediaUri);
 
        return false;
	}

	@Override
	protected void remove(int itemIndex) 
	{
        // The index is resolved against the static favorites list at call time, on the caller's
        // thread, inside RequestThread's lock.
        if(requestThread != null)
                requestThread.sendRemoveRequest(itemIndex);
	}

	@Override
	protected void clear()
	{
        // The handler decides what to remove from the favorites list as it stands when the message
        // is processed.
        if(requestThread != null)
                requestThread.sendClearRequest();
	}

	@Override
    public void populateFavorites(ArrayList<FavoriteItem> itemList)
    {
        // The itemList argument is not used; a get-all request is sent instead.
        if(requestThread != null)
          requestThread.sendRequestMessage(buildGetAllBundle());
    }

	private Bundle buildGetAllBundle()
    {
    	Bundle bundle = new Bundle();
   		bundle.putString(RemoteSyncIntentExtras.PROPERTY_OWNER.getKeyName(), this.owner);
		// Carries the current local list along with the get-all event; the bundle goes out as
		// MsgSendRemoteMessageRequest, which dispatch forwards unchanged.
		bundle.putString(RemoteSyncIntentExtras.JSON_LIST.getKeyName(), toSerializedData(favorites));
		bundle.putSerializable(RemoteSyncIntentExtras.EVENT_NAME.getKeyName(), RemoteSyncIntentExtras.REQUEST_GET_ALL);
	    return bundle;
    }

    @Override
    public String toString() 
	{
		// One media URI per line with a trailing newline; an empty list gives an empty string.
		String listOfFavoriteMediaUris = "";
		for(FavoriteItem item:favorites)
			listOfFavoriteMediaUris += item.getMediaUri() + "\n";
    	return listOfFavoriteMediaUris;
	}

    @Override
	public void onRemoteMessageReceived(Bundle data)
	{
		// Expects JSON_LIST in the bundle to hold the service's complete list as a JSON array
		// string.
		Log.v(TAG, "onRemoteMessageReceived : " + data.getString(RemoteSyncIntentExtras.JSON_LIST.getKeyName()));
		try 
		{
			FavoritesRemoteSyncRequestController.favorites = jsonToList(new JSONArray(data.getString(RemoteSyncIntentExtras.JSON_LIST.getKeyName())));
			// Drops from pendingRemoves every item the new list contains, matched with equals;
			// e.g. a list [A, B] and pendingRemoves [B, C] leave pendingRemoves [C]. pendingAdds
			// is left untouched.
			pendingRemoves.removeAll(FavoritesRemoteSyncRequestController.favorites);
			// No listener call is made unless both a handler and a listener are present.
			if(mHandler != null)
			{
				if(listener != null)
				{
					Log.v(TAG, "Posting Remote FavoritesList Update event: " + FavoritesRemoteSyncRequestController.favorites);
					mHandler.post(new Runnable() {
				        public void run() {
				        	// Rechecked because the listener may be cleared between posting and
				        	// running; the runnable reads the static list when it runs, so it may
				        	// see a newer replacement.
				        	if(listener != null)
				        	{
				        		Log.v(TAG,  "Posting Remote FavoritesList Update event:..1 ");
				        		listener.onRemoteFavoritesListChanged(FavoritesRemoteSyncRequestController.favorites);
				        	}
				        }
				    });
				}
			}
		} 
		catch (JSONException e) 
		{
			// When the JSON fails to parse, favorites and pendingRemoves keep their previous
			// contents and no listener call is made.
			Log.e(TAG, e.getMessage());
		}
	}

	@Override
	public void onStop() 
	{
		Log.v(TAG, "onStop()");
		if(requestThread != null)
		{
			// HandlerThread.quit stops the looper and discards queued messages; cleanup then
			// removes messages of every id and drops the handler.
			requestThread.quit();
			requestThread.cleanup();
			// With the thread gone, every request method in this controller becomes a no-op.
			requestThread = null;
		}
		context = null;
	}
	
	/**
	 * RequestHandler Implementation
	 * <p>
	 * This class implements a thread handler responsible 
	 * for building the request messages and invoking the remote favorites
	 * list BroadCastReceiver APIs.
	 */
	static class RequestHandler extends Handler
    {
        /**
         * Runs on the RequestThread's looper; every queue change and every broadcast happens here,
         * one message at a time.
         */
        private static final String TAG = "RequestHandler";
        private PendingIntent.OnFinished onFinished;
        private String owner;
        private BlockingQueue<FavoriteItem> pendingAdds;
        private BlockingQueue<FavoriteItem> pendingRemoves;
        private Context context;
       /**
        * Message Ids.
        */
        public enum MessageId
        {
            /**
             * Ordinals serve as Message.what and are mapped back with values(), so reordering
             * these constants changes the wire codes.
             */
            MsgSendPopulateFavoritesRequest,
            MsgSendAddRequest,
        	MsgSendAddAllRequest,
            MsgSendRemoveRequest,
            MsgSendRemoveAllRequest,
            MsgSendRemoteMessageRequest,
            MsgCancelRequest
        }
        
        /**
         * RequestHandler constructor.
         * 
         * @param looper - request message processing loop.
         * @param context - Application's context
         * @param owner - owner of the remote favorites list.
         * @param pendingAdds - set of favorites to be delivered to the service provider.
         * @param pendingRemoves - set of favorites to be removed from the list.
         * @param onFinished - message delivery finished callback .
         */
        public RequestHandler(Looper looper, final Context context, String owner, 
        		BlockingQueue<FavoriteItem> pendingAdds, BlockingQueue<FavoriteItem> pendingRemoves, PendingIntent.OnFinished onFinished)
        {
            super(looper);
            this.context = context;
            this.owner = owner;
            this.onFinished = onFinished;
            this.pendingAdds = pendingAdds;
            this.pendingRemoves = pendingRemoves;
        }

        @Override
        public void handleMessage(Message msg)
        {
        	Log.v(TAG, "handleMessage() " + msg.toString());
            JSONArray favoriteItems;
            List<FavoriteItem> favoritesToAdd;
            FavoriteItem item = null;
            Bundle b = null;
            // A what value outside the enum's range throws ArrayIndexOutOfBoundsException here.
            MessageId messageId = MessageId.values()[msg.what];
            switch (messageId)
            {
	            case MsgSendPopulateFavoritesRequest:
	            {
	            	// Replaces the pending additions with the parsed items, then broadcasts them
	            	// all as one ADD_ALL; a null array does nothing.
	            	favoriteItems = (JSONArray) msg.obj;
	            	if(favoriteItems != null)
	            	{
	            		// The contents of the shared queue are replaced, so it stays the queue the
	            		// controller and RequestThread hold.
	            		this.pendingAdds.clear();
	            		this.pendingAdds.addAll(toQueue(favoriteItems));
	            		this.dispatch(buildAddBundle(RemoteSyncIntentExtras.REQUEST_ADD_ALL));
	            	}
	            	break;
	            }
	            case MsgSendAddRequest:
	            {
	            	item = (FavoriteItem) msg.obj;
	            	Log.v(TAG, "add: " + favorites + ", items to add: " + pendingAdds + ", items to remove: " + pendingRemoves);
	                // Skipped when the item is already a favorite or already pending, so repeated
	                // adds send nothing.
	                if(! (favorites.contains(item) || pendingAdds.contains(item)))
	            	{
	                	Log.v(TAG, "add: " + favorites + ", items to add: " + pendingAdds);
	            		pendingAdds.add(item);
	            		// An add cancels a queued removal of the same item.
	            		if(this.pendingRemoves.contains(item))
	            		{
	            			pendingRemoves.remove(item);
	            		}
		            	// Sends the whole pending-add queue, not just this item; e.g. pending [A]
		            	// plus new B sends [A, B].
		            	this.dispatch(buildAddBundle(RemoteSyncIntentExtras.REQUEST_ADD));
	            	}
	            	break;
	            }
	            case MsgSendAddAllRequest:
	            {
	            	favoritesToAdd = (List<FavoriteItem>) msg.obj;
	            	this.addAllItems(favoritesToAdd);
	            	break;
	            }
	            case MsgSendRemoveRequest:
	            {
	            	item = (FavoriteItem) msg.obj;
	            	// Queued at most once, but REQUEST_REMOVE is broadcast even when the item was
	            	// already pending.
	            	if(! this.pendingRemoves.contains(item))
	            	{
	            		this.pendingRemoves.add(item);
	            	}
	            	if(this.pendingAdds.contains(item))
	            	{
	            		this.pendingAdds.remove(item);
	            	}
	            	this.dispatch(buildRemoveBundle(RemoteSyncIntentExtras.REQUEST_REMOVE));
	            	break;
	            }
	            case MsgSendRemoveAllRequest:
	            {
	            	this.pendingAdds.clear();
	            	// Every current favorite is queued for removal without a duplicate check, so
	            	// items already pending are added again.
	            	this.pendingRemoves.addAll(favorites);
	            	this.dispatch(buildRemoveBundle(RemoteSyncIntentExtras.REQUEST_REMOVE_ALL));
	            	break;
	            }
	            case MsgSendRemoteMessageRequest:
	            {
	            	b = msg.getData();
	            	// The bundle is forwarded as built by the caller and must carry EVENT_NAME for
	            	// dispatch.
	            	this.dispatch(b);
	            	break;
	            }
	            // Cancel and unknown ids are ignored.
	            case MsgCancelRequest:
	            default:
	                break;
            }
        }

        /**
         * Same queue rules as a single add except favorites is not consulted, and one ADD_ALL is
         * broadcast for the batch even when nothing changed; an empty list still sends the current
         * pending set.
         */
        private void addAllItems(List<FavoriteItem> favoritesToAdd)
    	{
			for(FavoriteItem f:favoritesToAdd)
			{
	        	if(! this.pendingAdds.contains(f))
	        	{
	        		this.pendingAdds.add(f);
	        	}
	        	if(this.pendingRemoves.contains(f))
	        	{
	        		this.pendingRemoves.remove(f);
	        	}
			}
			this.dispatch(buildAddBundle(RemoteSyncIntentExtras.REQUEST_ADD_ALL));
    	}


        private static BlockingQueue<FavoriteItem> toQueue(JSONArray itemsArray) 
        {
        	// ArrayBlockingQueue rejects a capacity of 0, so an empty array gets capacity 1 and
        	// yields an empty queue.
        	BlockingQueue<FavoriteItem> queue = new ArrayBlockingQueue<FavoriteItem>(Math.max(1, itemsArray.length()));
			try 
			{
				for(int i = 0; i < itemsArray.length(); i++)
				{
					queue.add(new FavoriteItem(itemsArray.getJSONObject(i)));
				}
			} 
			catch (JSONException e) {

				// A malformed element stops parsing; the items read before it are still returned.
				Log.e(TAG, e.getMessage());
			}
			return queue;
		}

        /**
         * Dispatches the request bundle to the service
         * provider.
         * 
         * @param data - request data.
         */
        private void dispatch(Bundle data)
        {
        	// The event type drives both the broadcast's EVENT_NAME and the PendingIntent request
        	// code.
        	RemoteSyncIntentExtras eventType = (RemoteSyncIntentExtras) data.getSerializable(RemoteSyncIntentExtras.EVENT_NAME.getKeyName());
            final Intent intent = new Intent();
            intent.setAction("aero.panasonic.inflight.services.ifecoreservice");
            intent.putExtra(RemoteSyncIntentExtras.EVENT_NAME.getKeyName(), eventType);
            intent.putExtra(RemoteSyncIntentExtras.OPERATION_TYPE.getKeyName(), RemoteSyncOperationType.SYNC_FAVORITES.getOperationTypeId());
            // The request bundle is nested whole under EVENT_DATA, which is where onSendFinished
            // looks for JSON_LIST.
            intent.putExtra(RemoteSyncIntentExtras.EVENT_DATA.getKeyName(), data);
            try 
            {
				// PendingIntents with equal intents and request codes are shared, and
				// FLAG_UPDATE_CURRENT replaces their extras, so each event type reuses one
				// PendingIntent carrying the latest data.
				final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, eventType.ordinal(), intent,
				        PendingIntent.FLAG_UPDATE_CURRENT);
	            //Send the intent, sending of the intent can be canceled, only if an exception is fired. 
	            pendingIntent.send(eventType.ordinal(), onFinished, null);
			} 
            catch (PendingIntent.CanceledException e) 
			{
            	// Only the failure is logged; the pending queues keep their contents and nothing
            	// is retried.
            	Log.e(TAG, "PendingIntent.CanceledException: " + e.getMessage());
			}
        }
        
       /**
        * Snapshots the entire pending-add queue in queue order, tagged with the owner and the
        * given event type.
        */
       private Bundle buildAddBundle(RemoteSyncIntentExtras requestEventType)
        {
        	Bundle bundle = new Bundle();
        	JSONArray jsonData = new JSONArray();
        	for(FavoriteItem item : pendingAdds)
        	{
 	    		jsonData.put(item.toJson());
        	}
       		bundle.putString(RemoteSyncIntentExtras.PROPERTY_OWNER.getKeyName(), this.owner);
    		bundle.putString(RemoteSyncIntentExtras.JSON_LIST.getKeyName(), jsonData.toString());
    		bundle.putSerializable(RemoteSyncIntentExtras.EVENT_NAME.getKeyName(), requestEventType);
            return bundle;
        }
        
        /**
         * Same layout as buildAddBundle but built from pendingRemoves.
         */
        private Bundle buildRemoveBundle(RemoteSyncIntentExtras requestEventType)
        {
        	Bundle bundle = new Bundle();
        	JSONArray jsonData = new JSONArray();
        	for(FavoriteItem item : pendingRemoves)
        	{
 	    		jsonData.put(item.toJson());
        	}
    		bundle.putString(RemoteSyncIntentExtras.PROPERTY_OWNER.getKeyName(), this.owner);
    		bundle.putString(RemoteSyncIntentExtras.JSON_LIST.getKeyName(), jsonData.toString());
    		bundle.putSerializable(RemoteSyncIntentExtras.EVENT_NAME.getKeyName(), requestEventType);
            return bundle;
        }    
    }

	/**
	 * RequestThread Implementation
	 * <p>
	 * This class prepares and schedules the thread for receiving 
	 * request events processed in the RequestHandler.
	 * * 
	 * @see {@link RequestHandler}
	 */
    private static class RequestThread extends HandlerThread
    {
        /**
         * The thread is named from this tag plus ".HandlerThread".
         */
        private static final String TAG = "BuildConfig";
        private RequestHandler handler;
        /**
         * Holds messages sent before the handler exists; guarded by this object's lock.
         */
        private List<Message> pendingMessages = new ArrayList<>();
        private PendingIntent.OnFinished onFinished;
        private Context context;
        private String owner;
        private BlockingQueue<FavoriteItem> pendingAdds;
        private BlockingQueue<FavoriteItem> pendingRemoves;
        
        /**
         * Constructor.
         * @param context - Context of the caller.
         * @param owner - Name of the caller.
         * @param pendingAdds - favorite items queued for delivery.
         * @param pendingRemoves - favorite items queued for removal.
         * @param onFinished - Callback on completed message delivery.
         */
        public RequestThread(final Context context, String owner, 
        		BlockingQueue<FavoriteItem> pendingAdds, 
        		BlockingQueue<FavoriteItem> pendingRemoves, 
        		PendingIntent.OnFinished onFinished)
        {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            this.context = context;
            this.owner = owner;
            this.pendingAdds = pendingAdds;
            this.pendingRemoves = pendingRemoves;
            this.onFinished = onFinished;
        }

        /**
         * Synchronized with every send method, so a message is either buffered before this runs or
         * sent straight to the new handler, and buffered ones are flushed in arrival order.
         */
        @Override
        protected synchronized void onLooperPrepared()
        {
            super.onLooperPrepared();
            this.handler = new RequestHandler(this.getLooper(), this.context, 
            		                          this.owner, this.pendingAdds, this.pendingRemoves, this.onFinished);
            Log.v(TAG, "onLooperPrepared().. " + this.handler + ": MessageQueue size: " + pendingMessages.size());
            while (!this.pendingMessages.isEmpty()) 
            	this.handler.sendMessage(this.pendingMessages.remove(0));
            
        }

        /**
         * Removes queued messages for every MessageId and drops the handler; later send calls only
         * buffer into pendingMessages, because onLooperPrepared will not run again.
         */
        protected final synchronized void cleanup()
        {
    		if(this.handler != null)
    		{
    			this.handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
    			this.handler.removeMessages(RequestHandler.MessageId.MsgSendRemoveRequest.ordinal());
    			this.handler.removeMessages(RequestHandler.MessageId.MsgSendRemoveAllRequest.ordinal());
    			this.handler.removeMessages(RequestHandler.MessageId.MsgSendAddRequest.ordinal());
    			this.handler.removeMessages(RequestHandler.MessageId.MsgSendAddAllRequest.ordinal());
    			this.handler.removeMessages(RequestHandler.MessageId.MsgSendPopulateFavoritesRequest.ordinal());
    			this.handler.removeMessages(RequestHandler.MessageId.MsgSendRemoteMessageRequest.ordinal());
    			this.handler = null;
    		}
        }

        /**
         * Each send method follows this pattern: build the Message, send it when the handler
         * exists, otherwise buffer it.
         */
        protected final synchronized void sendRequestMessage(Bundle data) 
        {
            Log.v(TAG, "sendRequestMessage() " + data);
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendRemoteMessageRequest.ordinal();
            message.setData(data);
    		if(this.handler != null)
            {
    			this.handler.sendMessage(message);
            }
    		else
    		{
    			this.pendingMessages.add(message);
    		}
       }

        /**
         * The array is passed through untouched; parsing happens on the request thread in toQueue.
         */
        protected final synchronized void sendPopulateFavoritesRequest(JSONArray favoriteItems) 
        {
            Log.v(TAG, "sendPopulateFavoritesRequest() " + favoriteItems.toString());
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendPopulateFavoritesRequest.ordinal();
            message.obj = favoriteItems;
    		if(this.handler != null)
            {
    			this.handler.sendMessage(message);
            }
    		else
    		{
    			this.pendingMessages.add(message);
    		}
       }
 
        /**
         * The list reference is shared with the caller, not copied, and is read later on the
         * request thread.
         */
        protected final synchronized void sendAddAllRequest(List<FavoriteItem> favorites) 
        {
            Log.v(TAG, "sendAddAllFavoritesRequest() " + favorites);
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendAddAllRequest.ordinal();
            message.obj = favorites;
    		if(this.handler != null)
            {
    			this.handler.sendMessage(message);
            }
    		else
    		{
    			this.pendingMessages.add(message);
    		}
       }

        protected final synchronized void sendAddRequest(FavoriteItem item) 
        {
            Log.v(TAG, "sendAddFavoritesRequest() " + item);
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendAddRequest.ordinal();
            message.obj = item;
    		if(this.handler != null)
            {
    			this.handler.sendMessage(message);
            }
    		else
    		{
    			this.pendingMessages.add(message);
    		}
        }
        
        protected final synchronized void sendRemoveRequest(FavoriteItem item) 
        {
            Log.v(TAG, "sendRemoveRequestMessage() " + item);
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendRemoveRequest.ordinal();
            message.obj = item;
    		if(this.handler != null)
            {
    			this.handler.sendMessage(message);
            }
    		else
    		{
    			this.pendingMessages.add(message);
    		}
        }
        
        /**
         * Builds an item from the URI alone; the handler matches it against queued items through
         * FavoriteItem's equals.
         */
        protected final synchronized void sendRemoveRequest(String mediaUri) 
        {
            FavoriteItem item = new FavoriteItem(mediaUri);
        	Log.v(TAG, "sendRemoveRequestMessage() " + item);
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendRemoveRequest.ordinal();
            message.obj = item;
    		if(this.handler != null)
            {
    			this.handler.sendMessage(message);
            }
    		else
    		{
    			this.pendingMessages.add(message);
    		}
        }

        protected final synchronized void sendRemoveRequest(int itemIndex) 
        {
        	// Indexes at or past the current list size are ignored and nothing is sent; e.g. with
        	// three favorites, index 3 does nothing.
        	if(favorites.size() > itemIndex)
        	{
        		FavoriteItem item = favorites.get(itemIndex);
        		Log.v(TAG, "sendRemoveRequestMessage() " + item);
        		Message message = new Message();
        		message.what = RequestHandler.MessageId.MsgSendRemoveRequest.ordinal();
        		message.obj = item;
        		if(this.handler != null)
        		{
        			this.handler.sendMessage(message);
        		}
        		else
        		{
        			this.pendingMessages.add(message);
        		}
        	}
        }

        /**
         * No payload; the handler removes whatever favorites holds when it processes the message.
         */
        protected final synchronized void sendClearRequest() 
        {
            Log.v(TAG, "sendClearFavoritesRequestMessage() ");
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendRemoveAllRequest.ordinal();
    		if(this.handler != null)
            {
    			this.handler.sendMessage(message);
            }
    		else
    		{
    			this.pendingMessages.add(message);
    		}
        }
    }

	@Override
	protected void finalize() throws Throwable 
	{
		// Runs onStop when the controller is garbage-collected, so the request thread ends even
		// without an explicit stop.
		this.onStop();
		super.finalize();
	}
}
