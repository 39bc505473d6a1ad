/*
 * A single shared bridge implementor that advertises the IfApiMethod names to BridgeInterface and
 * runs the matching action on an IIfApi. That api exists only after setPopupViewGroup wraps a
 * ViewGroup in a PopupApi. Before that, or after destroy, each recognised call logs an error and
 * does nothing. call returns null on every path.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import org.json.JSONObject;

public class IfApiBridge extends BaseBridgeImplementor {
	private static final String TAG = IfApiBridge.class.getSimpleName();

	private IIfApi api;

	private static IfApiBridge instance;

	public static IfApiBridge getInstance(Context context) {

		if (instance==null) {
			instance = new IfApiBridge();
		}
		return instance;
	}

	enum IfApiMethod {
		CLOSE_POPUP("ifapi.closePopup");

		private String mMethodName;

		IfApiMethod(String methodName) {
			mMethodName = methodName;
		}

		public final String getMethodName() {
			return mMethodName;
		}
	}

	private IfApiBridge() {

		// Filled from the enum in declaration order; with only CLOSE_POPUP this is the single
		// entry "ifapi.closePopup", which supportsMethod compares against.
		sMethods = new String[IfApiMethod.values().length];
		for (int i = 0; i < IfApiMethod.values().length; i++) {
			sMethods[i] = IfApiMethod.values()[i].getMethodName();
		}

	}

	@Override
	protected String call(seekToDefaultPosition fullCall, Handler handler) {

		try {
			IfApiMethod method = null;
			for (IfApiMethod m : IfApiMethod.values()) {
				if (fullCall.getFirstWindowIndex().equals(m.getMethodName())) {
					method = m;
					break;
				}
			}

			if (method != null) {
				JSONObject callParams = null;
				// Parameters are parsed as JSON only when present, non-empty and not the text
				// "null" in any case; malformed text throws JSONException, which is caught below,
				// so no action runs.
				if (fullCall.getPeriod() != null && !fullCall.getPeriod().isEmpty() && !fullCall.getPeriod().equalsIgnoreCase("null")) {
					callParams = new JSONObject(fullCall.getPeriod());
				}
				Object uId = fullCall.getUid();
				PacWebView webView = fullCall.getLastWindowIndex();
				if (api == null) {
					Log.e(TAG, "Error: You must initialise the popupViewGroup before you can use the IfApi, " + method + " not executed");
					return null;
				}

				switch (method) {
					case CLOSE_POPUP:
						api.closePopup(webView);
						break;
				}

			} else {
				Log.e(TAG, "Error: could not find method : " + fullCall.getFirstWindowIndex());
			}

		} catch (Exception e) {
			Log.exception(e);
		}
		return null;
	}

	public void setPopupViewGroup(ViewGroup popupViewGroup) {
		api = new PopupApi(popupViewGroup);
	}

	public void reset() {
		if (api != null) {
			api.reset();
		}
	}

	/**
	 * Clears the shared instance, so the next getInstance builds a fresh bridge that has no api
	 * until setPopupViewGroup is called again.
	 */
	public void destroy() {
		instance = null;
		if (api != null) {
			api.cleanup();
			api = null;
		}
	}
}
