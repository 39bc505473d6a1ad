package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IConnectingGateCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IPassengerDataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IPayPerViewCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

import android.app.Service;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import java.util.HashMap;

public class IfeDataService extends Service {
	private static final String TAG;
	static setSessionId setScreenLanguageCode;
	// The nested FileUpload type shadows the package class, hence the qualified name.
	private aero.panasonic.inflight.services.service.FileUpload getJsonArrayOfInventoryPush = null;




	/**
	 * Static, unlike the other lists, so it reaches the service only through the static
	 * setScreenLanguageCode field and never through the file-upload field. The map holds at most
	 * one callback per reference id.
	 */
	static final class isUiRunningTest extends RemoteCallbackList {
		private final HashMap<Integer, IAdvertisingCallback> getShoppingFilterParcelable = new HashMap<>();

		private isUiRunningTest() {}

		isUiRunningTest(byte b) {
			this();
		}

		/**
		 * Runs when the process holding a callback dies. The cookie is always the Integer
		 * referenceId given to register, so the int cast unboxes it. The dead client's reference
		 * id goes out in arg1.
		 */
		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			synchronized (this.getShoppingFilterParcelable) {
				this.getShoppingFilterParcelable.remove(refId);
			}
			unregister(callback);
			final Message message = new Message();
			message.what = 111;
			message.arg1 = (int) refId;
			IfeDataService.setScreenLanguageCode.sendMessage(message);
		}

		/**
		 * A null callback clears the id. A non-null one is registered with the id as its cookie
		 * and replaces whatever was stored under it.
		 */
		public final void buildDataBundle(final int referenceId, final IAdvertisingCallback callback) {
			Log.d(TAG, "IAdvertisingCallback.setCallback()");
			synchronized (getShoppingFilterParcelable) {
				IAdvertisingCallback old;
				if (callback != null) {
					register(callback, referenceId);
					Log.v(TAG, "Register advertisingCallback");
					old = this.getShoppingFilterParcelable.put(referenceId, callback);
				} else {
					old = this.getShoppingFilterParcelable.remove(referenceId);
				}
				// The identity check keeps a callback that is set again under the same id:
				// register has just stored it, so unregistering it here would drop the live
				// registration.
				if (old != null && old != callback) {
					unregister(old);
				}
			}
		}

		/**
		 * The map is cleared before the list is killed. After kill, register returns false and the
		 * list takes no new callbacks.
		 */
		@Override
		public final void kill() {
			synchronized (getShoppingFilterParcelable) {
				getShoppingFilterParcelable.clear();
				super.kill();
			}
		}
	}


	/**
	 * Callback list for IPayPerViewCallback clients, one per reference id. It is an inner class so
	 * it can reach the service's file-upload field.
	 */
	final class setPartNumber extends RemoteCallbackList {
		private final HashMap<Integer, IPayPerViewCallback> setFormatVersion = new HashMap<>();

		private setPartNumber() {}

		setPartNumber(byte b) {
			this();
		}

		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			synchronized (this.setFormatVersion) {
				this.setFormatVersion.remove(refId);
			}
			unregister(callback);
			final Message message = new Message();
			message.what = 111;
			message.arg1 = (int) refId;
			IfeDataService.setScreenLanguageCode.sendMessage(message);
		}

		public final void isUiRunningTest(final int referenceId, final IPayPerViewCallback callback) {
			Log.d(TAG, "IPayPerViewCallback.setCallback()");
			synchronized (this.setFormatVersion) {
				IPayPerViewCallback old;
				if (callback != null) {
					register(callback, referenceId);
					Log.v(TAG, "Register advertisingCallback");
					old = this.setFormatVersion.put(referenceId, callback);
				} else {
					old = this.setFormatVersion.remove(referenceId);
				}
				if (old != null && old != callback) {
					unregister(old);
				}
			}
		}

		@Override
		public final void kill() {
			synchronized (this.setFormatVersion) {
				this.setFormatVersion.clear();
				super.kill();
			}
		}

		public final void sendResponse(final int refId, final String requestId, final Bundle data) {
			Log.v(TAG, new StringBuilder().append("sendResponse() refId=").append(refId).append(", requestId=").append(requestId).toString());
			// beginBroadcast and finishBroadcast must pair on every path, and broadcasts on one
			// list cannot nest. A RemoteException from one client is caught, so the loop and
			// finishBroadcast still run for the rest.
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				// The cookie is the Integer boxed from the referenceId given to register, so only
				// callbacks set for this refId are called.
				if (getBroadcastCookie(ii).equals(refId)) {
					try {
						((IPayPerViewCallback) getBroadcastItem(ii)).onPayPerViewRequestSuccess(requestId, data);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}

			}
			this.finishBroadcast();
		}

		/**
		 * data must not be null. The error code is read from its "error" int key and is 0 when the
		 * key is absent. The message passed on is always empty.
		 */
		public final void TestHelper(int refId, String requestId, Bundle data) {
			Log.v(TAG, new StringBuilder().append("sendError() refId=").append(refId).append(", requestId=").append(requestId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (getBroadcastCookie(ii).equals(refId)) {
					try {
						((IPayPerViewCallback) getBroadcastItem(ii)).onPayPerViewRequestError(requestId, data.getInt("error"), "");
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * The cleanup call runs once per callback whose cookie matches, so with no match nothing
		 * is cleared. The file-upload field is not null-checked here, so it must be set before
		 * this is called.
		 */
		public final void clearCallbackByReferenceId(final int referenceId) {
			Log.v(TAG, new StringBuilder().append("clearCallbackByReferenceId() refId=").append(referenceId).toString());
			final int len = this.beginBroadcast();
			for (int i = 0; i < len; i++) {
				if (getBroadcastCookie(i).equals(referenceId)) {
					getJsonArrayOfInventoryPush.buildDataBundle(referenceId, ServiceType.SERVICE_PAYMENT_CLIENT);
				}
			}
			this.finishBroadcast();
		}

		/**
		 * The list's own monitor is taken before the service's. Any code that nests these two
		 * locks must keep that order.
		 */
		public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
			synchronized (IfeDataService.this) {
				Log.v(TAG, new StringBuilder()
						.append("cancelRequest() refId=").append(referenceId)
						.append(", requestId=").append(requestId).toString());

				// A non-empty requestId cancels that request alone. A null or empty one falls back
				// to everything under referenceId. Nothing happens while the file-upload field is
				// null.
				if (requestId!=null && !requestId.isEmpty()) {
					if (getJsonArrayOfInventoryPush != null) {
						getJsonArrayOfInventoryPush.isUiRunningTest(ServiceType.SERVICE_PAYMENT_CLIENT, requestId);
					}
				} else {
					if (getJsonArrayOfInventoryPush != null) {
						getJsonArrayOfInventoryPush.buildDataBundle(referenceId, ServiceType.SERVICE_PAYMENT_CLIENT);
					}
				}
			}
		}

	}

	/**
	 * Callback list for IExtvMetadataCallback clients, one per reference id. Its death message
	 * uses its own what code, 106.
	 */
	final class setFilePath
	extends RemoteCallbackList {

		private final HashMap<Integer, IExtvMetadataCallback> ConnectingGateRequestParcelable =
				new HashMap<Integer, IExtvMetadataCallback>();

		private setFilePath() {}

		setFilePath(byte b) {
			this();
		}

		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			synchronized (this.ConnectingGateRequestParcelable) {
				this.ConnectingGateRequestParcelable.remove(refId);
			}
			this.unregister(callback);
			final Message message = new Message();
			message.what = 106;
			message.arg1 = (int) refId;
			IfeDataService.setScreenLanguageCode.sendMessage(message);
		}

		public final void setIsSeatBack(final int referenceId, final IExtvMetadataCallback callback) {
			Log.d(TAG, "AnalyticsCallbackList.setCallback()");
			synchronized (this.ConnectingGateRequestParcelable) {
				IExtvMetadataCallback old;
				if (callback != null) {
					this.register(callback, referenceId);
					Log.v(TAG, "Register extvMetadataCallback");
					old = this.ConnectingGateRequestParcelable.put(referenceId, callback);
				} else {
					old = this.ConnectingGateRequestParcelable.remove(referenceId);
				}
				if (old != null && old != callback) {
					this.unregister(old);
				}
			}
		}

		@Override
		public final void kill() {
			synchronized (this.ConnectingGateRequestParcelable) {
				this.ConnectingGateRequestParcelable.clear();
				super.kill();
			}
		}

		public final void sendResponse(final int refId, final String requestId, final Bundle data) {
			Log.v(TAG, new StringBuilder()
			.append("sendResponse() refId")
			.append("=").append(refId).append(", requestId=").append(requestId)
			.toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IExtvMetadataCallback) this.getBroadcastItem(ii))
						.onExtvMetadataSuccess(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * data must not be null. The code comes from the "error" key, or 0 if that key is absent,
		 * and the message is always empty.
		 */
		public final void TestHelper(final int refId, final String requestId, final Bundle data) {
			Log.v(TAG, new StringBuilder().append("sendError() refId=").append(refId)
					.append(", requestId=").append(requestId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IExtvMetadataCallback) this.getBroadcastItem(ii))
						.onExtvMetadataError(requestId, data.getInt("error"), "");
					} catch (final RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			this.finishBroadcast();
		}

		public final void clearCallbackByReferenceId(final int referenceId) {
			Log.v(TAG, new StringBuilder().append("clearCallbackByReferenceId() refId=").append(referenceId).toString());
			final int len = this.beginBroadcast();
			for (int i = 0; i < len; i++) {
				if (this.getBroadcastCookie(i).equals(referenceId)) {
					getJsonArrayOfInventoryPush.buildDataBundle(referenceId, ServiceType.SERVICE_EXTV_METADATA);
				}
			}
			this.finishBroadcast();
		}

		/**
		 * Same lock order as the other cancelRequest methods: the list first, then the service.
		 */
		public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
			synchronized (IfeDataService.this) {
				Log.v(TAG, new StringBuilder()
				.append("cancelRequest() refId=").append(referenceId)
				.append(", requestId=").append(requestId).toString());
				if (getJsonArrayOfInventoryPush != null) {
					if(requestId!=null && !requestId.isEmpty()) {
						getJsonArrayOfInventoryPush.isUiRunningTest(ServiceType.SERVICE_EXTV_METADATA, requestId);
					}
					else {
						getJsonArrayOfInventoryPush.buildDataBundle(referenceId, ServiceType.SERVICE_EXTV_METADATA);
					}
				}
			}
		}
	}
	/**
	 * Callback list for IPassengerDataCallback clients, one per reference id. Error bundles go to
	 * the client whole.
	 */
	final class setFileSize extends RemoteCallbackList {
		private final HashMap<Integer, IPassengerDataCallback> ContentDiscoveryRequestParcelable = new HashMap<>();

		private setFileSize() {}

		setFileSize(byte b) {
			this();
		}

		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			// Unboxed once up front, so the same value serves as the map key and as arg1.
			final int id = (int) refId;
			synchronized (this.ContentDiscoveryRequestParcelable) {
				this.ContentDiscoveryRequestParcelable.remove(id);
			}
			this.unregister(callback);
			final Message message = new Message();
			message.what = 211;
			message.arg1 = id;
			IfeDataService.setScreenLanguageCode.sendMessage(message);
		}

		/**
		 * A null callback clears the id. Any callback stored before under the id is unregistered
		 * after the new one is registered.
		 */
		final void isSeatBack(final int referenceId, final IPassengerDataCallback callback) {
			IPassengerDataCallback old;
			synchronized (this.ContentDiscoveryRequestParcelable) {
				if (callback != null) {
					this.register(callback, referenceId);
					old = this.ContentDiscoveryRequestParcelable.put(referenceId, callback);
				} else {
					old = this.ContentDiscoveryRequestParcelable.remove(referenceId);
				}
				if (old != null) {
					this.unregister(old);
				}

			}
		}

		/**
		 * Only the map is emptied here; the callbacks stay registered with the list, so broadcasts
		 * for their ids still reach them. The file-upload field must be non-null when the map has
		 * entries.
		 */
		final void clear() {
			for (final Integer id : this.ContentDiscoveryRequestParcelable.keySet()) {
				getJsonArrayOfInventoryPush.buildDataBundle(id, ServiceType.SERVICE_PASSENGER_DATA);
			}
			this.ContentDiscoveryRequestParcelable.clear();
		}

		@Override
		public final void kill() {
			synchronized (this.ContentDiscoveryRequestParcelable) {
				this.ContentDiscoveryRequestParcelable.clear();
			}
			super.kill();
		}

		final void sendResponse(final int refId, final String requestId, final Bundle data) {
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IPassengerDataCallback) this.getBroadcastItem(ii))
						.onPassengerDataSuccess(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
						Log.e(TAG, "remote call error");
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * Unlike the payment, metadata and gate lists, the whole error bundle is passed through
		 * unchanged.
		 */
		final void TestHelper(final int refId, final String requestId, final Bundle data) {
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IPassengerDataCallback) this.getBroadcastItem(ii))
						.onPassengerDataError(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
						Log.e(TAG, "remote call error");
					}
				}
			}
			this.finishBroadcast();
		}
	}
	/**
	 * Callback list for IExConnectCallback clients, one per reference id. Error bundles go to the
	 * client whole.
	 */
	final class getFileName extends RemoteCallbackList {
		private final HashMap<Integer, IExConnectCallback> ContentDiscoveryRequestParcelable = new HashMap<>();

		private getFileName() {}

		getFileName(byte b) {
			this();
		}

		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			final int id = (int) refId;
			synchronized (this.ContentDiscoveryRequestParcelable) {
				this.ContentDiscoveryRequestParcelable.remove(id);
			}
			this.unregister(callback);
			final Message message = new Message();
			message.what = 201;
			message.arg1 = id;
			IfeDataService.setScreenLanguageCode.sendMessage(message);
		}

		/**
		 * A null callback clears the id. Any callback stored before under the id is unregistered
		 * after the new one is registered.
		 */
		final void setIsSeatBack(final int referenceId, final IExConnectCallback callback) {
			IExConnectCallback old;
			synchronized (this.ContentDiscoveryRequestParcelable) {
				if (callback != null) {
					this.register(callback, referenceId);
					old = this.ContentDiscoveryRequestParcelable.put(referenceId, callback);
				} else {
					old = this.ContentDiscoveryRequestParcelable.remove(referenceId);
				}
				if (old != null) {
					this.unregister(old);
				}

			}
		}

		/**
		 * Only the map is emptied here; the callbacks stay registered with the list. The
		 * file-upload field must be non-null when the map has entries.
		 */
		final void clear() {
			for (final Integer id : this.ContentDiscoveryRequestParcelable.keySet()) {
				getJsonArrayOfInventoryPush.buildDataBundle(id, ServiceType.SERVICE_EXCONNECT);
			}
			this.ContentDiscoveryRequestParcelable.clear();
		}


		// Cancels one request by id, or all requests of the reference id when none is given.
		final void setIsSeatBack(String requestId ,int referenceId) {
			// The map's monitor is held, though the map itself is not touched here.
			synchronized (this.ContentDiscoveryRequestParcelable) {
				if (getJsonArrayOfInventoryPush != null) {
					if(requestId!=null && !requestId.isEmpty()) {
						getJsonArrayOfInventoryPush.isUiRunningTest(ServiceType.SERVICE_EXCONNECT, requestId);
					}
					else {
						getJsonArrayOfInventoryPush.buildDataBundle(referenceId, ServiceType.SERVICE_EXCONNECT);
					}
				}
			}
		}

		@Override
		public final void kill() {
			synchronized (this.ContentDiscoveryRequestParcelable) {
				this.ContentDiscoveryRequestParcelable.clear();
			}
			super.kill();
		}

		final void sendResponse(final int refId, final String requestId, final Bundle data) {
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IExConnectCallback) this.getBroadcastItem(ii))
						.onExConnectSuccess(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
						Log.e(TAG, "remote call error");
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * The whole error bundle is passed through, as in the passenger data list.
		 */
		final void TestHelper(final int refId, final String requestId, final Bundle data) {
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IExConnectCallback) this.getBroadcastItem(ii))
						.onExConnectError(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
						Log.e(TAG, "remote call error");
					}
				}
			}
			this.finishBroadcast();
		}
	}

	/**
	 * Callback list for IConnectingGateCallback clients, one per reference id. Its death message
	 * shares what code 111 with the advertising and payment lists.
	 */
	final class BuildConfig
	extends RemoteCallbackList {
		private final HashMap<Integer, IConnectingGateCallback> getSortOrder = new HashMap<Integer, IConnectingGateCallback>();

		private BuildConfig() {}

		BuildConfig(byte b) {
			this();
		}

		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			synchronized (this.getSortOrder) {
				this.getSortOrder.remove(refId);
			}
			this.unregister(callback);
			final Message message = new Message();
			message.what = 111;
			message.arg1 = (int) refId;
			IfeDataService.setScreenLanguageCode.sendMessage(message);
		}

		public final void setIsSeatBack(final int referenceId, final IConnectingGateCallback callback) {
			Log.d(TAG, "IPayPerViewCallback.setCallback()");
			synchronized (this.getSortOrder) {
				IConnectingGateCallback old = null;
				if (callback != null) {
					this.register(callback, referenceId);
					Log.v(TAG, "Register connectingGateCallback");
					old = this.getSortOrder.put(referenceId, callback);
				} else if (callback == null) {
					old = this.getSortOrder.remove(referenceId);
				}
				if (old != null && old != callback) {
					this.unregister(old);
				}
			}
		}

		@Override
		public final void kill() {
			synchronized (this.getSortOrder) {
				this.getSortOrder.clear();
				super.kill();
			}
		}

		public final void sendResponse(final int refId, final String requestId, final Bundle data) {
			Log.v(TAG, new StringBuilder().append("sendResponse() refId=").append(refId).append(", requestId=").append(requestId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (getBroadcastCookie(ii).equals(refId)) {
					try {
						((IConnectingGateCallback) getBroadcastItem(ii)).onConnectingGateRequestSuccess(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * data must not be null. The code comes from the "error" key, or 0 if that key is absent,
		 * and the message is always empty.
		 */
		public final void TestHelper(final int refId, final String requestId, final Bundle data) {
			Log.v(TAG, new StringBuilder().append("sendError() refId=").append(refId)
					.append(", requestId=").append(requestId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (getBroadcastCookie(ii).equals(refId)) {
					try {
						((IConnectingGateCallback) getBroadcastItem(ii))
						.onConnectingGateRequestError(requestId,
								data.getInt("error"), "");
					} catch (final RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			this.finishBroadcast();
		}

		public final void clearCallbackByReferenceId(final int referenceId) {
			Log.v(TAG, new StringBuilder().append("clearCallbackByReferenceId() refId=").append(referenceId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (getBroadcastCookie(ii).equals(referenceId)) {
					getJsonArrayOfInventoryPush.buildDataBundle(referenceId, ServiceType.SERVICE_CONNECTING_GATE);
				}
			}
			this.finishBroadcast();
		}

		/**
		 * Same lock order as the other cancelRequest methods: the list first, then the service.
		 */
		public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
			synchronized (IfeDataService.this) {
				Log.v(TAG, new StringBuilder()
				.append("cancelRequest() refId=").append(referenceId)
				.append(", requestId=").append(requestId).toString());
				if (getJsonArrayOfInventoryPush != null) {
					if(requestId!=null && !requestId.isEmpty()) {
						getJsonArrayOfInventoryPush.isUiRunningTest(ServiceType.SERVICE_CONNECTING_GATE, requestId);
					}
					else {
						getJsonArrayOfInventoryPush.buildDataBundle(referenceId, ServiceType.SERVICE_CONNECTING_GATE);
					}
				}
			}
		}
	}

}
