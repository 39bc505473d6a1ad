/*
 * Every send, cancel and service reply becomes a Message on one RequestThread. Its handler either
 * calls DataServiceConnection to talk to the data service or hands the reply to the request found
 * by its service-assigned id. Requests made before the data service binds wait in pendingRequests
 * and are re-enqueued once the EPG callback is registered. Messages enqueued before the thread's
 * looper exists wait in pendingMessages. Guide update events from the IFE service bypass the
 * thread and reach the DataUpdateListener on the main looper. The public getters only build a
 * request or a filter and start it.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the program guide's requests: binds to IfeDataService to send them (sendEPGRequest) and to
 * the IFE service for guide update events. Send, cancel and replies pass through one background
 * HandlerThread in arrival order; listeners are called on the thread that made the request.
 */
class EPGController {
	private static final String TAG = "EPGController";

	private final Context appContext;
	private final int clientId;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final DataServiceConnection dataServiceConnection = new DataServiceConnection();
	private final IfeServiceConnection ifeServiceConnection = new IfeServiceConnection();
	private final RequestThread requestThread;
	private volatile ProgramGuideV1.DataUpdateListener dataUpdateListener;

	EPGController(Context context) {
		// All bindings and content reads go through the application context, not the caller's
		// context.
		this.appContext = context.getApplicationContext();
		clientId = this.hashCode();
		// The thread is started before any binding. enqueue buffers messages anyway until the
		// looper is ready.
		requestThread = new RequestThread(dataServiceConnection);
		requestThread.start();

		// This binding only carries guide update events. Requests go through the data service
		// binding below.
		new ServiceUtil(appContext).bindToIfeService(ifeServiceConnection, Context.BIND_AUTO_CREATE);

		Intent remoteServiceIntent = new Intent().setComponent(new ComponentName("aero.panasonic.inflight.app.seatback",
				"aero.panasonic.inflight.services.service.IfeDataService"));
		remoteServiceIntent.putExtra("data", "metadata");
		Intent localServiceIntent = new Intent().setClassName(appContext,
				"aero.panasonic.inflight.services.service.IfeDataService");
		localServiceIntent.putExtra("data", "metadata");
		// Tries the seatback app's service component first, and falls back to the same class
		// inside this app. Only one binding is made.
		if (appContext.bindService(remoteServiceIntent, dataServiceConnection, Context.BIND_AUTO_CREATE)) {
			Log.v(TAG, "bind to remote service");
		} else if (appContext.bindService(localServiceIntent, dataServiceConnection, Context.BIND_AUTO_CREATE)) {
			Log.v(TAG, "bind to local service");
		} else {
			Log.e(TAG, "bind error");
		}
	}

	/** The JSON text of a reply: the bundle names a response held by IfeFileProvider. */
	String responseString(Bundle data) {
		// The bundle holds only the name of a response stored by IfeFileProvider. A null bundle or
		// a missing name gives null.
		String name = data == null ? null : data.getString("data_response");
		return name == null ? null : IfeFileProvider.getResponseString(getContentResolver(), name);
	}

	ContentResolver getContentResolver() {
		return appContext.getContentResolver();
	}

	void setDataUpdateListener(ProgramGuideV1.DataUpdateListener listener) {
		dataUpdateListener = listener;
	}

	void getChannels(ProgramGuideV1.ChannelListener listener) {
		new ChannelRequest(this, listener).executeAsync();
	}

	void getPrograms(ProgramFilter filter, ProgramGuideV1.ProgramListener listener) {
		new ProgramRequest(this, filter, listener).executeAsync();
	}

	/** Programs whose time window holds the present moment. */
	void getProgramsPlayingNow(ProgramGuideV1.ProgramListener listener) {
		Date now = new Date();
		ProgramFilter filter = new ProgramFilter();
		filter.setStartTime(now);
		// Start and end are the same instant, so the filter asks for programs whose window holds
		// that moment.
		filter.setEndTime(now);
		getPrograms(filter, listener);
	}

	/** Programs playing from the start to the end of the given date's day. */
	void getProgramsPlayingOnDate(Date date, ProgramGuideV1.ProgramListener listener) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Trace: a date at 14:30 becomes 00:00:00.000 of that day in the default time zone.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		ProgramFilter filter = new ProgramFilter();
		filter.setStartTime(calendar.getTime());
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		// Adding one day and then taking one second gives 23:59:59.000 of the same day. The last
		// 999 ms of the day fall outside the end.
		calendar.add(Calendar.SECOND, -1);
		filter.setEndTime(calendar.getTime());
		getPrograms(filter, listener);
	}

	void getCategories(ProgramGuideV1.CategoryListener listener) {
		new CategoryRequest(this, listener).executeAsync();
	}

	void searchProgramsByFields(SearchFilter filter, ProgramGuideV1.SearchListener listener) {
		new SearchRequest(this, filter, listener).executeAsync();
	}

	void searchProgramsByText(SearchFilter filter, ProgramGuideV1.SearchListener listener) {
		// Text search has no separate path; it sends the same SearchRequest as a field search.
		searchProgramsByFields(filter, listener);
	}

	void getImages(List<Images> images, ProgramGuideV1.ImageListener listener) {
		new ImageRequest(this, images, listener).executeAsync();
	}

	void sendRequest(RequestBase request) {
		// Send and cancel share the thread's queue, so a cancel issued after a send is handled
		// after it.
		requestThread.enqueue(MessageType.MSG_SEND_REQUEST, request, null);
	}

	void cancelRequest(RequestBase request) {
		requestThread.enqueue(MessageType.MSG_CANCEL_REQUEST, request, null);
	}

	private class IfeServiceConnection implements ServiceConnection {
		private final IEPGEventCallback.Stub eventCallback = new IEPGEventCallback.Stub() {
			@Override
			public void onEPGEvent(String eventJson) {
				// The event JSON is not read; any event only triggers onDataUpdate. The volatile
				// field is read at run time, on the main looper.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						ProgramGuideV1.DataUpdateListener listener = dataUpdateListener;
						if (listener != null) {
							listener.onDataUpdate();
						}
					}
				});
			}

			@Override
			public void onConnectionReset() {
				Log.v(TAG, "onConnectionReset()");
			}
		};

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			IIfeServiceApi ifeServiceApi = IIfeServiceApi.Stub.asInterface(service);
			if (ifeServiceApi != null) {
				try {
					ifeServiceApi.registerEPGController(clientId, eventCallback);
				} catch (RemoteException e) {
					Log.e(TAG, "register EPG event callback error");
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.v(TAG, "onServiceDisconnected() " + name);
		}
	}

	private class DataServiceConnection implements ServiceConnection {
		private IDataApi dataApi;
		/**
		 * A synchronized list. Iterating it still needs the explicit synchronized block used in
		 * onServiceConnected.
		 */
		private final List<RequestBase> pendingRequests = Collections.synchronizedList(new ArrayList<RequestBase>());
		/**
		 * Maps the data service's request id to its request, so a reply that carries only the id
		 * can be routed back.
		 */
		private final ConcurrentHashMap<String, RequestBase> activeRequests = new ConcurrentHashMap<>();

		private final IEPGCallback.Stub epgCallback = new IEPGCallback.Stub() {
			@Override
			public void onEPGRequestSuccess(String requestId, Bundle bundle) {
				// A null bundle is replaced so the request id can still travel with the message.
				// handleMessage needs that id to find the request.
				Bundle data = bundle == null ? new Bundle() : bundle;
				data.putString("request_id", requestId);
				requestThread.enqueue(MessageType.MSG_NOTIFY_RESPONSE, null, data);
			}

			@Override
			public void onEPGRequestError(String requestId, int errorId, String errorMessage) {
				Bundle bundle = new Bundle();
				bundle.putInt("error", errorId);
				bundle.putString("request_id", requestId);
				requestThread.enqueue(MessageType.MSG_NOTIFY_ERROR, null, bundle);
			}
		};

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			dataApi = IDataApi.Stub.asInterface(service);
			if (dataApi != null) {
				try {
					// If registration throws, the pending requests are neither re-enqueued nor
					// cleared. They wait for the next connection.
					dataApi.registerEPG(epgCallback, clientId);
					synchronized (pendingRequests) {
						for (RequestBase request : pendingRequests) {
							// Re-enqueued rather than sent directly, so they run on the request
							// thread behind messages already queued.
							requestThread.enqueue(MessageType.MSG_SEND_REQUEST, request, null);
						}
						pendingRequests.clear();
					}
				} catch (RemoteException e) {
					Log.e(TAG, "register EPG callback error");
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.v(TAG, "onServiceDisconnected() " + name);
		}

		void send(RequestBase request) {
			// Not bound yet: the request is parked, and onServiceConnected re-enqueues it.
			if (dataApi == null) {
				pendingRequests.add(request);
				return;
			}
			try {
				String requestId = dataApi.sendEPGRequest(request.toParcelable(), clientId);
				// The id is stored on the request so a later cancel can name it to the service.
				request.setRequestId(requestId);
				activeRequests.put(requestId, request);
			} catch (RemoteException e) {
				Log.e(TAG, "remote call error");
				// A failed send is reported at once, on the request thread, as service-not-found.
				request.onEPGError(ProgramGuideV1.Error.ERROR_SERVICE_NOT_FOUND);
			}
		}

		void cancel(RequestBase request) {
			if (dataApi == null) {
				// Before binding, cancelling just drops the parked request, so it is never sent.
				pendingRequests.remove(request);
				return;
			}
			// A request with no id was never accepted by the service, so there is nothing to
			// cancel remotely.
			if (request.getRequestId() != null) {
				try {
					dataApi.cancelEPGRequest(clientId, request.getRequestId());
					// Only removed if the remote cancel succeeded. A reply that arrives afterwards
					// finds no request and is dropped.
					activeRequests.remove(request.getRequestId());
				} catch (RemoteException e) {
					Log.e(TAG, "remote call error");
				}
			}
		}
	}

	private enum MessageType {
		/**
		 * msg.what holds the ordinal and handleMessage decodes it with values()[what]. Both ends
		 * must use this same enum.
		 */
		MSG_SEND_REQUEST, MSG_CANCEL_REQUEST, MSG_NOTIFY_RESPONSE, MSG_NOTIFY_ERROR
	}

	/**
	 * The guide's error for the data service's error id: a DataError (as ExtvMetadataController maps
	 * it), not the HTTP status of an answer's error object that RequestBase.handleError maps.
	 */
	private static ProgramGuideV1.Error guideError(int errorId) {
		// Three data errors map to their guide counterparts; every other id becomes UNKNOWN_ERROR.
		switch (DataError.getDataErrorById(errorId)) {
		case DATA_ERROR_SERVER_ERROR: return ProgramGuideV1.Error.ERROR_SERVER_ERROR;
		case DATA_ERROR_SERVICE_NOT_FOUND: return ProgramGuideV1.Error.ERROR_SERVICE_NOT_FOUND;
		case DATA_ERROR_REQUIRED_FIELD_MISSING: return ProgramGuideV1.Error.ERROR_REQUIRED_FIELD_MISSING;
		default: return ProgramGuideV1.Error.UNKNOWN_ERROR;
		}
	}

	private static final class RequestThread extends HandlerThread {
		private final DataServiceConnection connection;
		/**
		 * Holds messages enqueued before onLooperPrepared creates the handler. enqueue and
		 * onLooperPrepared are both synchronized on this thread object, so none is lost or
		 * reordered.
		 */
		private final List<Message> pendingMessages = new ArrayList<>();
		private Handler requestHandler;

		RequestThread(DataServiceConnection connection) {
			super(TAG + "." + HandlerThread.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
			this.connection = connection;
		}

		synchronized void enqueue(MessageType type, RequestBase request, Bundle bundle) {
			Message msg = Message.obtain();
			msg.what = type.ordinal();
			msg.obj = request;
			if (bundle != null) {
				// Without a bundle, getData later returns an empty bundle, so request_id reads as
				// null for send and cancel messages.
				msg.setData(bundle);
			}
			if (requestHandler == null) {
				pendingMessages.add(msg);
			} else {
				requestHandler.sendMessage(msg);
			}
		}

		@Override
		protected synchronized void onLooperPrepared() {
			requestHandler = new Handler(getLooper()) {
				@Override
				public void handleMessage(Message msg) {
					RequestBase request = (RequestBase) msg.obj;
					// Reply messages carry no request object, only the id. The request is removed
					// by id, so each id is answered once.
					String requestId = msg.getData().getString("request_id");
					if (request == null && requestId != null) {
						request = connection.activeRequests.remove(requestId);
					}
					// An unknown, cancelled or already answered id ends here and is dropped.
					if (request == null) {
						return;
					}
					switch (MessageType.values()[msg.what]) {
					case MSG_SEND_REQUEST:
						connection.send(request);
						break;
					case MSG_CANCEL_REQUEST:
						connection.cancel(request);
						break;
					case MSG_NOTIFY_RESPONSE:
						// Parsing runs on this background thread. The listener call is made later
						// through the request's post.
						request.onEPGDataReceived(msg.getData());
						break;
					case MSG_NOTIFY_ERROR:
						request.onEPGError(guideError(msg.getData().getInt("error")));
						break;
					}
				}
			};
			// Flushes the buffered messages in arrival order. This happens after requestHandler is
			// set, while the lock still holds enqueue off.
			while (!pendingMessages.isEmpty()) {
				requestHandler.sendMessage(pendingMessages.remove(0));
			}
		}
	}
}
