/*
 * Receives string calls from page JavaScript through the annotated call method. Each call is
 * turned into a seekToDefaultPosition via previous and handed to the first registered
 * BaseBridgeImplementor whose method names include the value from getFirstWindowIndex. The
 * implementor's string goes back to the page, or null when nothing matches or anything throws.
 * Implementors can be added and removed at run time.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

/**
 * Java class that encapsulates the JavascriptInterface for communication between engineering content and native code.
 */
public class BridgeInterface {

	/**
	 * private tag for logging
	 */
	private static final String TAG = BridgeInterface.class.getSimpleName();
	private final PacWebView webView;
	/**
	 * Searched in insertion order, so the earliest registered implementor that supports a name
	 * handles it.
	 */
	private ArrayList<BaseBridgeImplementor> implementors = new ArrayList<>();

	public BridgeInterface(PacWebView webView) {
		this.webView = webView;
	}

	@JavascriptInterface
	public String call(String loadThis) {
		Log.i(TAG, "bridge interface received call :" + loadThis);
		try {
			// A new Handler is made for every call and passed on so an implementor can answer
			// later; if this or anything below throws, the catch logs it and the page gets null.
			Handler handler = new Handler();
			seekToDefaultPosition fullCall = seekToDefaultPosition.previous(loadThis, webView);
			for (BaseBridgeImplementor implementor : implementors) {
				if (implementor.supportsMethod(fullCall.getFirstWindowIndex())) {
					return implementor.call(fullCall, handler);
				}
			}
			Log.w(TAG, "bridge interface no match found for :" + fullCall.getFirstWindowIndex());
		} catch (Exception e) {
			Log.exception(e);
		}
		return null;
	}

	/**
	 * Add a bridge implementor instance
	 *
	 * @param bridgeImplementor
	 */
	public void addBridgeImplementor(BaseBridgeImplementor bridgeImplementor) {
		if (bridgeImplementor == null) {
			Log.e(TAG, "You attempted to add a null interface");
			return;
		}
		// A method name shared with any registered implementor aborts the add with an
		// IllegalStateException, which is not caught here and reaches the caller.
		for (BaseBridgeImplementor implementor : implementors) {
			for (String m : bridgeImplementor.getMethods()) {
				if (implementor.supportsMethod(m)) {
					throw new IllegalStateException("Error: method " + m + " is already handled by another bridge implementor : " + implementor + "Not adding bridge implementor " + bridgeImplementor);
				}
			}
		}
		// Only an instance not already in the list, compared by equals, is added.
		if (!implementors.contains(bridgeImplementor)) {
			implementors.add(bridgeImplementor);
		} else {
			Log.w(TAG, "listener " + bridgeImplementor + " is already registered to handle bridge calls");
		}
	}

	public void removeBridgeImplementor(BaseBridgeImplementor bridgeImplementor) {
		if (bridgeImplementor == null) {
			Log.e(TAG, "You attempted to remove a null interface");
			return;
		}
		if (implementors.contains(bridgeImplementor)) {
			implementors.remove(bridgeImplementor);
		} else {
			Log.w(TAG, "listener " + bridgeImplementor + " is not registered to handle bridge calls");
		}
	}
}
