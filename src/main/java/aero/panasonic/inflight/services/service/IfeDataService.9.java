package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.app.Service;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteCallbackList;
import java.util.HashMap;

public class IfeDataService extends Service {
	  private static final String TAG;
	  /**
	   * Every callback list posts here when a client's callback dies, so this must be assigned
	   * before any callback is registered.
	   */
	  static setSessionId setScreenLanguageCode;

	  // Thread that runs the response controller looper
	  final class getPartNumber extends HandlerThread {
	    public getPartNumber() {
	      // Priority 0 is the default thread priority; the name only helps identify the thread in
	      // dumps and logs.
	      super("ResponseController", 0);
	    }

	    @Override
	    public final void run() {
	      super.run();
	    }
	  }

	  // Metadata callbacks keyed by session id
	  static final class setVersion extends RemoteCallbackList {

		    /**
		     * Holds one callback per session id. RemoteCallbackList itself tracks callbacks by
		     * binder, so this map is what lets a callback be found by session.
		     */
		    private final HashMap<Integer, IMetadataCallback> callbacks = new HashMap<Integer, IMetadataCallback>();

		    private setVersion() {
		    }

		    /**
		     * The byte argument is ignored; this constructor only gives the outer class a
		     * non-private way to create the list.
		     */
		    setVersion(byte b) {
		      this();
		    }

		    /**
		     * Called by RemoteCallbackList when the process hosting this callback has gone away.
		     * The cookie is always the Integer session id given to register, so the cast holds for
		     * callbacks added through setCallback.
		     */
		    public final void onCallbackDied(IInterface listener, Object cookie) {
		      IMetadataCallback callback = (IMetadataCallback) listener;
		      Integer cookieId = (Integer) cookie;
		      synchronized (callbacks) {
		        // The lock is released before unregistering and posting, so the message is sent
		        // without holding the map.
		        callbacks.remove(cookieId);
		      }
		      // unregister just returns false if the binder is no longer in the list.
		      unregister(callback);
		      Message msg = new Message();
		      // Each list posts its own what code (1 here, 11 for flight data, 21 for map images,
		      // and so on) so the receiver can tell which kind of callback died; arg1 carries the
		      // session id.
		      msg.what = 1;
		      msg.arg1 = cookieId.intValue();
		      IfeDataService.setScreenLanguageCode.sendMessage(msg);
		    }

		    /**
		     * Registers callback for sessionId and replaces any earlier one; a null callback
		     * clears the session instead.
		     */
		    public final void setCallback(int sessionId, IMetadataCallback callback) {
		      synchronized (callbacks) {
		        IMetadataCallback prev = null;
		        if (callback != null) {
		          // The session id becomes the cookie handed back to onCallbackDied.
		          register(callback, Integer.valueOf(sessionId));
		          prev = callbacks.put(sessionId, callback);
		        } else {
		          prev = callbacks.remove(Integer.valueOf(sessionId));
		        }
		        // Setting the very same callback again for a session must not unregister it; only
		        // a different previous callback is released.
		        if (prev != null && prev != callback) {
		          unregister(prev);
		        }
		      }
		    }

		    /**
		     * Clears the session map, then unregisters every callback; after
		     * RemoteCallbackList.kill, later register calls return false. Holding the lock keeps
		     * setCallback from adding an entry in between.
		     */
		    public final void kill() {
		      synchronized (callbacks) {
		        callbacks.clear();
		        super.kill();
		      }
		    }

		    /**
		     * Returns the callback for that session, or null when none was set, it was cleared
		     * with null, or its client died.
		     */
		    public final IMetadataCallback isTerminating(int filtetId) {
		      return callbacks.get(Integer.valueOf(filtetId));
		    }
		  }
	  // Flight data callbacks keyed by session id
	  static final class getFilePath extends RemoteCallbackList {

		private final HashMap<Integer, IFlightDataCallback> callbacks = new HashMap<Integer, IFlightDataCallback>();

		private getFilePath() {
		}

		getFilePath(byte b) {
		  this();
		}

		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IFlightDataCallback callback = (IFlightDataCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 11;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.setScreenLanguageCode.sendMessage(msg);
		}

		/**
		 * Same replace-or-clear rule as the metadata list: a non-null callback replaces the
		 * session's entry, null removes it.
		 */
		public final void buildDataBundle(int sessionId, IFlightDataCallback callback) {
		  synchronized (callbacks) {
		    IFlightDataCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}

	  }

	  // Flight map image callbacks keyed by session id
	  static final class getChecksum extends RemoteCallbackList {

		private HashMap<Integer, IFlightMapImageCallback> callbacks = new HashMap<Integer, IFlightMapImageCallback>();

		private getChecksum() {
		}

		getChecksum(byte b) {
		  this();
		}

		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IFlightMapImageCallback callback = (IFlightMapImageCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 21;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.setScreenLanguageCode.sendMessage(msg);
		}

		/**
		 * Same replace-or-clear rule as the metadata list; a released previous callback is
		 * unregistered here.
		 */
		public final void isUiRunningTest(int sessionId, IFlightMapImageCallback callback) {
		  synchronized (callbacks) {
		    IFlightMapImageCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		  callbacks = null;
		}
	  }

	  // Seat callbacks keyed by session id
	  static final class getStartOffset extends RemoteCallbackList {

		private final HashMap<Integer, ISeatCallback> callbacks = new HashMap<Integer, ISeatCallback>();

		private getStartOffset() {
		}

		getStartOffset(byte b) {
		  this();
		}

		public final void onCallbackDied(IInterface listener, Object cookie) {
		  ISeatCallback callback = (ISeatCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 33;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.setScreenLanguageCode.sendMessage(msg);
		}

		/**
		 * Same replace-or-clear rule as the metadata list; only a different previous callback is
		 * unregistered.
		 */
		public final void buildDataBundle(int sessionId, ISeatCallback callback) {
		  synchronized (callbacks) {
		    ISeatCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Adding Callback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}

	  }

	  // Airport info callbacks keyed by session id
	  static final class TestHelper extends RemoteCallbackList {

		private final HashMap<Integer, IAirportInfoCallback> callbacks = new HashMap<Integer, IAirportInfoCallback>();

		private TestHelper() {
		}

		TestHelper(byte b) {
		  this();
		}

		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IAirportInfoCallback callback = (IAirportInfoCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 41;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.setScreenLanguageCode.sendMessage(msg);
		}

		/**
		 * Same replace-or-clear rule as the metadata list; null removes and unregisters the
		 * session's callback.
		 */
		public final void buildDataBundle(int sessionId, IAirportInfoCallback callback) {
		  synchronized (callbacks) {
		    IAirportInfoCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Adding Callback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    // top-level class of this package, not the nested class of the same name
		    aero.panasonic.inflight.services.service.isUiRunningTest.setSecretKey();
		    // Both calls run while the map lock is held and before the list is cleared and killed.
		    aero.panasonic.inflight.services.service.isUiRunningTest.onServiceConnected();
		    callbacks.clear();
		    super.kill();
		  }
		}
	  }

	  // Parental control callbacks keyed by session id
	  static final class getVersion extends RemoteCallbackList {

		private final HashMap<Integer, IParentalControlCallback> callbacks = new HashMap<Integer, IParentalControlCallback>();

		private getVersion() {
		}

		getVersion(byte b) {
		  this();
		}

		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IParentalControlCallback callback = (IParentalControlCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 61;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.setScreenLanguageCode.sendMessage(msg);
		}

		/**
		 * Same replace-or-clear rule as the metadata list; a null callback clears the session.
		 */
		public final void isUiRunningTest(int sessionId, IParentalControlCallback callback) {
		  synchronized (callbacks) {
		    IParentalControlCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Adding Callback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}
	  }

	  // System service info callbacks keyed by session id
	  static final class setPacketSize extends RemoteCallbackList {

		private final HashMap<Integer, ISystemServiceInfoCallback> callbacks = new HashMap<Integer, ISystemServiceInfoCallback>();

		private setPacketSize() {
		}

		setPacketSize(byte b) {
		  this();
		}

		@Override
		public final void onCallbackDied(IInterface listener, Object cookie) {
		  ISystemServiceInfoCallback callback = (ISystemServiceInfoCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 51;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.setScreenLanguageCode.sendMessage(msg);
		}

		/**
		 * Same replace-or-clear rule as the metadata list; a null callback clears the session.
		 */
		public final void isSeatBack(int sessionId, ISystemServiceInfoCallback callback) {
		  synchronized (callbacks) {
		    ISystemServiceInfoCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Adding Callback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		@Override
		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}

	  }

	  // Service discovery callbacks keyed by session id
	  static final class getOperationType extends RemoteCallbackList {

		private final HashMap<Integer, IServiceDiscoveryCallback> callbacks = new HashMap<Integer, IServiceDiscoveryCallback>();

		private getOperationType() {
		}

		getOperationType(byte b) {
		  this();
		}

		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IServiceDiscoveryCallback callback = (IServiceDiscoveryCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 101;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.setScreenLanguageCode.sendMessage(msg);
		}

		/**
		 * Same replace-or-clear rule as the metadata list; a null callback clears the session.
		 */
		public final void buildDataBundle(int sessionId, IServiceDiscoveryCallback callback) {
		  Log.d(TAG, "ServiceDiscoveryCallbackList.setCallback()");
		  synchronized (callbacks) {
		    IServiceDiscoveryCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Add ServiceDiscovery callback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}

	  }

	  // Analytics callbacks keyed by session id
	  static final class setIsSeatBack extends RemoteCallbackList {

		private final HashMap<Integer, IAnalyticsCallback> callbacks = new HashMap<Integer, IAnalyticsCallback>();

		private setIsSeatBack() {
		}

		setIsSeatBack(byte b) {
		  this();
		}

		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IAnalyticsCallback callback = (IAnalyticsCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 111;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.setScreenLanguageCode.sendMessage(msg);
		}

		/**
		 * Same replace-or-clear rule as the metadata list; a null callback clears the session.
		 */
		public final void isSeatBack(int sessionId, IAnalyticsCallback callback) {
		  Log.d(TAG, "AnalyticsCallbackList.setCallback()");
		  synchronized (callbacks) {
		    IAnalyticsCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Register analyticsCallback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}

	  }
}
