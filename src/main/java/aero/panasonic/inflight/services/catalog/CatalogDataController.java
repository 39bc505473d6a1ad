/*
 * Routes catalog, category, item, image and search requests to a bound remote data service through
 * one background handler thread. The constructor binds the service and starts the thread.
 * sendRequest posts a send message, and the handler passes it to the connection, which either
 * calls the remote API or parks the request until onServiceConnected replays it. Remote callbacks
 * find the request by the id the service returned and post success or error messages back onto the
 * same thread, so each request's onResponse and onError run there. release quits the thread,
 * unregisters and unbinds.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Controller for all requests related to catalogs, categories and images
 */
class CatalogDataController {

	private static final String TAG = "CatalogDataController";

	/**
	 * Set from hashCode in the constructor, this id identifies the controller to the remote
	 * service on register, send, cancel and unregister calls.
	 */
	private int controllerId;
	private IfeDataConnection connection;
	private Context appContext;
	private RequestHandlerThread requestThread;
	private CatalogDataV1.CatalogType catalogType;

	public enum MessageType {
		MSG_SEND_REQUEST,
		MSG_NOTIFY_SUCCESS,
		MSG_NOTIFY_ERROR
	}

	/**
	 * Callers need no ordering: sends posted before the thread's looper exists wait in
	 * pendingMessages, and sends made before the service connects wait in pendingRequests.
	 */
	public CatalogDataController(Context context, CatalogDataV1.CatalogType catalogType) {
		appContext = context.getApplicationContext();
		this.catalogType = catalogType;
		controllerId = hashCode();
		connection = new IfeDataConnection();
		new ServiceUtil(appContext).bindToIfeDataService("catalog", connection);
		requestThread = new RequestHandlerThread(connection);
		requestThread.start();
	}

	public final CatalogDataV1.CatalogType getCatalogType() {
		return catalogType;
	}

	/**
	 * Sends request to the IfeDataService
	 * @param request Request which is to be sent
	 */
	public final void sendRequest(RequestBase<?, ?> request) {
		// Posting rather than calling the connection directly keeps every remote send on the
		// request thread.
		requestThread.postMessage(MessageType.MSG_SEND_REQUEST, request, null);
	}

	/**
	 * Release all resources
	 */
	public final void release() {
		// The thread is quit first so its queued messages are dropped before the connection is
		// unregistered and unbound. Each field is set to null, so a second call, for example from
		// finalize, does nothing.
		if (requestThread != null) {
			requestThread.quit();
			requestThread = null;
		}
		if (connection != null) {
			connection.unregister();
			appContext.unbindService(connection);
			connection = null;
		}
	}

	protected void finalize() throws Throwable {
		super.finalize();
		release();
	}

	/**
	 * Only builds the request and fills its filter; nothing is posted here. A null seatClass or
	 * language is stored as "" by FilterCatalog.
	 */
	public final RequestCatalog requestCatalogs(String seatClass, String language,
												CatalogDataV1.CatalogResponseListener listener) {
		RequestCatalog request = new RequestCatalog(catalogType, this, listener);

		FilterCatalog filter = request.getFilter();
		filter.setSeatClass(seatClass);
		filter.setLanguage(language);

		return request;
	}

	public final RequestCategory requestCatalogCategories(String catalogId, String language,
														  CatalogDataV1.CategoryResponseListener listener) {
		RequestCategory request = new RequestCategory(catalogType, this, listener);

		FilterCategory filter = request.getFilter();
		filter.setCatalogId(catalogId);
		filter.setLanguage(language);

		return request;
	}

	public final RequestCategoryItem requestCategoryItems(String categoryId, String language,
														  CatalogDataV1.CategoryItemResponseListener listener) {
		RequestCategoryItem request = new RequestCategoryItem(catalogType, this, listener);

		FilterCategoryItem filter = request.getFilter();
		filter.setCategoryId(categoryId);
		filter.setLanguage(language);

		return request;
	}

	/**
	 * Same as the overload above, except the filter selects explicit item ids instead of a parent
	 * category.
	 */
	public final RequestCategoryItem requestCategoryItems(List<String> itemIds, String language,
														  CatalogDataV1.CategoryItemResponseListener listener) {
		RequestCategoryItem request = new RequestCategoryItem(catalogType, this, listener);

		FilterCategoryItem filter = request.getFilter();
		filter.setItemIds(itemIds);
		filter.setLanguage(language);

		return request;
	}

	public final RequestImage requestImage(String imageUrl, CatalogDataV1.ImageResponseListener listener) {
		RequestImage request = new RequestImage(catalogType, this, listener);

		FilterImage filter = request.getFilter();
		filter.setImageUrl(imageUrl);

		return request;
	}

	/**
	 * Local copies are taken so that release setting the fields to null cannot break the
	 * check-then-use. The request is cancelled remotely, dropped from the connection's parked
	 * list, and any queued send for it is removed, whether it is still held before the handler
	 * exists or already in the handler queue.
	 */
	public final void cancelRequest(RequestBase<?, ?> request) {
		IfeDataConnection conn = connection;
		RequestHandlerThread thread = requestThread;
		if (conn != null) {
			conn.cancelRequest(request);
		}
		if (thread != null) {
			thread.removeSend(request);
		}
	}

	public final RequestCatalogSearch searchCatalog(SearchFieldAttrs searchFieldAttrs,
													CatalogDataV1.CatalogSearchResponseListener listener) {
		RequestCatalogSearch request = new RequestCatalogSearch(catalogType, this, listener);

		FilterCatalogSearch filter = request.getFilter();
		filter.setTitle(searchFieldAttrs.getTitle());
		filter.setText(searchFieldAttrs.getText());
		filter.setLowPrice(searchFieldAttrs.getLowPrice());
		filter.setHighPrice(searchFieldAttrs.getHighPrice());
		filter.setCurrency(searchFieldAttrs.getCurrency());
		// Example: a null or empty lang becomes "eng", while "fra" passes through unchanged.
		if(searchFieldAttrs.getLang() != null && !searchFieldAttrs.getLang().isEmpty()) {
			filter.setLang(searchFieldAttrs.getLang());
		} else {
			filter.setLang("eng");
		}

		return request;
	}

	/**
	 * Holds the remote API and two request stores: pendingRequests for sends made while
	 * disconnected, and sentRequests, keyed by the id the service returned, until a callback for
	 * that id arrives.
	 */
	private class IfeDataConnection implements ServiceConnection {
		private IDataApi dataApi = null;
		private List<RequestBase<?, ?>> pendingRequests;
		private HashMap<String, RequestBase<?, ?>> sentRequests;
		private ICatalogCallback callback = new ICatalogCallback.Stub() {

			// Runs on a binder thread. sendRequest holds the sentRequests lock across the remote
			// call and the put, so a fast reply waits here until its entry exists. An unknown id
			// yields null, which notifySuccess ignores.
			public void onCatalogRequestSuccess(String requestId, Bundle result) throws RemoteException {
				RequestBase<?, ?> request;
				synchronized (sentRequests) {
					request = sentRequests.remove(requestId);
				}
				requestThread.notifySuccess(request, result);
			}

			// Same lookup as above; the error code travels to the request thread inside a bundle.
			public void onCatalogRequestError(String requestId, int errorCode, String errorMessage) throws RemoteException {
				Log.e(TAG, "onShoppingRequestError() requestId=" + requestId + ", errorId=" + errorCode + ", errorMessage=" + errorMessage);
				RequestBase<?, ?> request;
				synchronized (sentRequests) {
					request = sentRequests.remove(requestId);
				}
				requestThread.notifyError(request, errorCode);
			}
		};

		public IfeDataConnection() {
			Log.v(TAG, "IfeDataConnection()");
			pendingRequests = new ArrayList<>();
			sentRequests = new HashMap<>();
		}

		/**
		 * Only the API reference is cleared; later sends are parked in pendingRequests until a
		 * reconnect replays them.
		 */
		public void onServiceDisconnected(ComponentName name) {
			Log.v(TAG, "onServiceDisconnected(" + name + ")");
			dataApi = null;
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.v(TAG, "onServiceConnected(" + name + ", " + service.toString() + ")");
			// dataApi is assigned under the pendingRequests lock. A concurrent sendRequest that
			// found it disconnected therefore either parks its request before the replay below or
			// sees it connected on its recheck.
			synchronized (pendingRequests) {
				if (null == dataApi) {
					dataApi = IDataApi.Stub.asInterface(service);
				}
			}
			if (null != dataApi) {
				Log.v(TAG, "Service bound succeed!");
				try {
					Log.v(TAG, "Shopping service version = " + dataApi.getServiceVersion());
					dataApi.registerCatalog(callback, controllerId);
				} catch (RemoteException e) {
					Log.exception(e);
					Log.e(TAG, e.toString());
				}
				// Parked requests are reposted as send messages rather than sent inline, which
				// keeps sends on the request thread. The list is cleared even when the thread is
				// gone.
				synchronized (pendingRequests) {
					if (requestThread != null) {
						for (RequestBase<?, ?> request : pendingRequests) {
							Log.v(TAG, "send pending request");
							requestThread.postMessage(MessageType.MSG_SEND_REQUEST, request, null);
						}
					}
					pendingRequests.clear();
				}
			}
		}

		/**
		 * Sends request to IfeDataService
		 * @param request Request to be send
		 */
		public final void sendRequest(RequestBase<?, ?> request) {
			// A null request is ignored.
			if (null == request) {
				return;
			}

			if (isConnected()) {
				try {
					synchronized (sentRequests) {
						// The returned id becomes the key in sentRequests. A RemoteException is
						// reported to the request as ERROR_CONNECTION_ERROR.
						final String requestId = dataApi.sendCatalogRequest(request.toParcelable(), controllerId);
						request.setRequestId(requestId);
						sentRequests.put(requestId, request);
					}
				} catch (RemoteException e) {
					Log.exception(e);
					Log.e(TAG, e.toString());
					request.onError(CatalogDataV1.Error.ERROR_CONNECTION_ERROR);
				}
			} else {
				synchronized (pendingRequests) {
					// Rechecked under the lock because the service may have connected after the
					// unlocked check. In that case the recursive call sends directly.
					if (!isConnected()) {
						pendingRequests.add(request);
						return;
					}
				}
				sendRequest(request);
			}
		}

		public final void cancelRequest(RequestBase<?, ?> request) {
			Log.v(TAG, "cancelShoppingRequest()");
			// The remote cancel is only attempted while connected. Removal from pendingRequests
			// covers a request parked while disconnected.
			if (dataApi != null) {
				try {
					dataApi.cancelCatalogRequest(controllerId, request.getRequestId());
				} catch (RemoteException e) {
					Log.exception(e);
					Log.e(TAG, "error canceling catalog request");
				}
			}
			synchronized (pendingRequests) {
				pendingRequests.remove(request);
			}
		}

		private boolean isConnected() {
			return dataApi != null;
		}

		public final void unregister() {
			Log.v(TAG, "unregister()");
			// Does nothing when never connected or after a disconnect.
			if (dataApi == null) {
				return;
			}
			try {
				dataApi.unregisterCatalog(controllerId);
			} catch (RemoteException e) {
				Log.exception(e);
				Log.e(TAG, "failed to unregister catalog");
			}
		}
	}

	/**
	 * The Handler can only be created once the looper exists, in onLooperPrepared. Until then
	 * postMessage stores messages in pendingMessages, and onLooperPrepared flushes them under the
	 * same lock.
	 */
	private static class RequestHandlerThread extends HandlerThread {
		private IfeDataConnection connection;
		private RequestHandler handler;
		private List<Message> pendingMessages;

		public RequestHandlerThread(IfeDataConnection connection) {
			super(TAG + "." + RequestHandlerThread.class.getSimpleName());
			this.connection = connection;
			pendingMessages = new ArrayList<>();
		}

		/**
		 * create and send message with MSG_NOTIFY_SUCCESS type to {@link RequestHandler#handleMessage(Message)}
		 * @param request Request, for which response has been received with success
		 * @param responseBundle Bundle with response
		 */
		public final void notifySuccess(RequestBase<?, ?> request, Bundle responseBundle) {
			if (null == request) {
				return;
			}
			postMessage(MessageType.MSG_NOTIFY_SUCCESS, request, responseBundle);
		}

		/**
		 * create and send message with MSG_NOTIFY_ERROR type to {@link RequestHandler#handleMessage(Message)}
		 * @param request Request, for which request has been unsuccessfully sent
		 * @param errorCode Error code from {@link IDataApi}
		 */
		public final void notifyError(RequestBase<?, ?> request, int errorCode) {
			if (null == request) {
				return;
			}
			Bundle responseBundle = new Bundle();
			responseBundle.putInt("KEY_ERROR_CODE", errorCode);
			postMessage(MessageType.MSG_NOTIFY_ERROR, request, responseBundle);
		}

		private void postMessage(MessageType type, RequestBase<?, ?> request, Bundle responseBundle) {
			Message msg = new Message();
			// what carries the MessageType ordinal, which RequestHandler.handleMessage decodes
			// with values().
			msg.what = type.ordinal();
			msg.obj = request;
			if (responseBundle != null) {
				msg.setData(responseBundle);
			}

			// Doing the handler check and the send under this lock, against the flush in
			// onLooperPrepared, means no message is lost or overtakes earlier held ones.
			synchronized (pendingMessages) {
				if (null == handler) {
					pendingMessages.add(msg);
				} else {
					handler.sendMessage(msg);
				}
			}
		}

		/**
		 * Only send messages are removed, matched by what and by obj identity. Success and error
		 * notifications that are already queued still run.
		 */
		private void removeSend(RequestBase<?, ?> request) {
			synchronized (pendingMessages) {
				if (handler != null) {
					handler.removeMessages(MessageType.MSG_SEND_REQUEST.ordinal(), request);
				}
				// Iterating backward keeps the remaining indices valid while removing.
				for (int i = pendingMessages.size() - 1; i >= 0; i--) {
					Message msg = pendingMessages.get(i);
					if (msg.what == MessageType.MSG_SEND_REQUEST.ordinal() && msg.obj == request) {
						pendingMessages.remove(i);
					}
				}
			}
		}

		@Override
		protected void onLooperPrepared() {
			super.onLooperPrepared();
			synchronized (pendingMessages) {
				handler = new RequestHandler(getLooper(), connection);
				// Removing from index 0 each time preserves the order in which messages were
				// posted.
				while (!pendingMessages.isEmpty()) {
					handler.sendMessage(pendingMessages.remove(0));
				}
			}
		}
	}

	/**
	 * Runs on the request thread's looper and dispatches the three message kinds.
	 */
	private static final class RequestHandler extends Handler {

		private IfeDataConnection connection;

		public RequestHandler(Looper looper, IfeDataConnection connection) {
			super(looper);
			this.connection = connection;
		}

		public final void handleMessage(Message msg) {
			RequestBase<?, ?> request = (RequestBase<?, ?>) msg.obj;
			// getData returns an empty bundle when none was set, as happens for send messages.
			Bundle responseBundle = msg.getData();

			MessageType message = MessageType.values()[msg.what];
			switch (message) {
				case MSG_SEND_REQUEST:
					// The connection ignores a null request; the notification cases below skip one
					// themselves.
					connection.sendRequest((RequestBase<?, ?>) msg.obj);
					break;
				case MSG_NOTIFY_SUCCESS:
					if (request != null) {
						request.onResponse(responseBundle);
					}
					break;
				case MSG_NOTIFY_ERROR:
					if (request != null) {
						request.onError(responseBundle);
					}
					break;
			}
		}
	}
}
