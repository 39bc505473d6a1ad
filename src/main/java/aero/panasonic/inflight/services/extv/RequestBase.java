/*
 * Base for the EPG requests: it holds the controller, the request type, the listener, a filter and
 * a Handler. executeAsync and cancel hand the request itself to the controller. parsingJson turns
 * a JSON reply into either an error for the listener or a call to the subclass's post(). Errors
 * reach the listener through the Handler, so callbacks run on the thread whose looper was chosen
 * in the constructor. Subclasses supply post(), onStop() and onEPGDataReceived(); toParcelable
 * pairs the request type with the filter's parcelable form.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

abstract class RequestBase {
	private static final String TAG = "RequestBase";
	/**
	 * Lowercasing with Locale.US keeps each key the same under any device locale; a locale such as
	 * Turkish would map "I" to a dotless i.
	 */
	protected static final String KEY_CHANNELS = "CHANNELS".toLowerCase(Locale.US);
	protected static final String KEY_LANG = "LANG".toLowerCase(Locale.US);
	protected static final String KEY_URI = "URI".toLowerCase(Locale.US);
	protected static final String KEY_STATUS = "STATUS".toLowerCase(Locale.US);
	protected static final String KEY_OVERHEAD_AUDIO_STREAM = "OVERHEAD_AUDIO_STREAM".toLowerCase(Locale.US);
	protected static final String KEY_ADDRESS = "ADDRESS".toLowerCase(Locale.US);
	protected static final String KEY_PORT = "PORT".toLowerCase(Locale.US);
	protected static final String KEY_SOUNDTRACKS = "SOUNDTRACKS".toLowerCase(Locale.US);
	protected static final String KEY_PID = "PID".toLowerCase(Locale.US);
	protected static final String KEY_LANGUAGE_ISO = "LANGUAGE_ISO".toLowerCase(Locale.US);
	protected static final String KEY_CALL_SIGN = "CALL_SIGN".toLowerCase(Locale.US);
	protected static final String KEY_IMAGES = "IMAGES".toLowerCase(Locale.US);
	protected static final String KEY_TYPE = "TYPE".toLowerCase(Locale.US);
	protected static final String KEY_WIDTH = "WIDTH".toLowerCase(Locale.US);
	protected static final String KEY_HEIGHT = "HEIGHT".toLowerCase(Locale.US);
	protected static final String KEY_URL = "URL".toLowerCase(Locale.US);
	protected static final String KEY_TITLE = "TITLE".toLowerCase(Locale.US);
	protected static final String KEY_PROGRAMS = "PROGRAMS".toLowerCase(Locale.US);
	protected static final String KEY_DURATION = "DURATION".toLowerCase(Locale.US);
	protected static final String KEY_SUBCATEGORY = "SUBCATEGORY".toLowerCase(Locale.US);
	protected static final String KEY_START_TIME = "START_TIME".toLowerCase(Locale.US);
	protected static final String KEY_CATEGORY = "CATEGORY".toLowerCase(Locale.US);
	protected static final String KEY_DESCRIPTION = "DESCRIPTION".toLowerCase(Locale.US);
	private final EPGController epgController;
	private FilterBase filter;
	private final RequestType requestType;
	private final ProgramGuideV1.Listener listener;
	/**
	 * Assigned only in the constructor; all of the post methods route through it.
	 */
	private Handler handler;

	private String requestId;
	private String orderId;

	/**
	 * The filter defaults to a new ProgramFilter until setFilter replaces it. A null controller is
	 * logged and the constructor returns early, leaving the handler unset, so the post methods
	 * need a non-null controller.
	 */
	public RequestBase(EPGController epgController, RequestType requestType, ProgramGuideV1.Listener listener) {

		this.epgController = epgController;
		this.requestType = requestType;
		this.listener = listener;
		filter = new ProgramFilter();

		if (this.epgController == null) {
			Log.e(TAG, "Epg Controller cannot be null!");
			return;
		}

		// use the current thread's looper if it has one, otherwise the main looper
		if (handler == null) {
			// new Handler() binds to the calling thread's looper and cannot be built on a thread
			// without one, so such threads fall back to the main looper.
			if (Looper.myLooper() != null) {
				handler = new Handler();
			} else {
				handler = new Handler(Looper.getMainLooper());
			}
		}

	}

	protected String getRequestId() {
		return requestId;
	}

	protected void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	protected RequestType getRequestType() {
		return requestType;
	}

	protected void executeAsync() {
		this.epgController.sendRequest(this);
	}

	protected void cancel() {
		this.epgController.cancelRequest(this);
	}

	/**
	 * Runs the action later on the Handler's looper thread, not on the caller's thread.
	 */
	protected void post(Runnable action) {
		handler.post(action);
	}

	protected abstract void post();

	protected abstract void onStop();

	protected void setFilter(FilterBase filter) {
		this.filter = filter;
	}

	protected FilterBase getFilter() {
		return filter;
	}

	protected abstract void onEPGDataReceived(Bundle readBundle);

	/**
	 * Reads the current filter, so a filter passed to setFilter must be non-null.
	 */
	protected EPGRequestParcelable toParcelable() {
		return new EPGRequestParcelable(requestType, filter.toParcelable());
	}

	/*
	 * Handles an "error" object by its code, or calls post() when the
	 * "data" object carries a status with code 200.
	 */
	protected void parsingJson(final String jsonString) {
		// An "error" key wins over "data". A reply with neither key, or with a status code other
		// than 200, produces no callback at all. For example, {"error":{"code":404}} leads to
		// ERROR_PROGRAMS_NOT_FOUND through handleError. A value that is not an object throws
		// JSONException, which ends in UNKNOWN_ERROR.
		try {
			final JSONObject json = new JSONObject(jsonString);

			if (json.has("error")) {

				final JSONObject errorObject = json.getJSONObject("error");
				if (errorObject != null) {
					if (errorObject.has("code")) {
							this.handleError(errorObject.getInt("code"));
					}
				}
			} else if (json.has("data")) {
				final JSONObject dataObject = json.getJSONObject("data");
				if (dataObject != null) {
					if (dataObject.has(KEY_STATUS)) {
						final JSONObject statusObject = dataObject.getJSONObject(KEY_STATUS);
						if (statusObject != null) {
							if (statusObject.has("code")) {
								if (statusObject.getInt("code") == 200) {
									post();
								}
							}
						}
					}
				}

			}

		} catch (JSONException e) {
			// Malformed JSON is logged and reported to the listener as an unknown error.
			e.printStackTrace();
			Log.e(TAG, "parsing json error, which is not with a legal json object format");
			Log.e(TAG, "json string: " + jsonString);
			onEPGError(ProgramGuideV1.Error.UNKNOWN_ERROR);
		}
	}

	/**
	 * Parses the text as UTC in the fixed pattern with a literal trailing Z. If parsing fails, the
	 * Calendar keeps its initial value, so the current time is returned instead.
	 */
	protected Date getDateFromISO(String strDate) {
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		Date date;
		try {
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			calendar.setTime(sdf.parse(strDate));
			date = calendar.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			date = calendar.getTime();
		}
		return date;
	}

	/**
	 * Logs the error and checks for a null listener before delivering, all on the Handler's
	 * thread.
	 */
	public void onEPGError(final ProgramGuideV1.Error errorCode) {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					Log.e(TAG, "error received: " + errorCode.name());
					listener.onError(errorCode);
				} else {
					Log.e(TAG,
							"error received, but the listener is null. error: " + errorCode.toString());
				}

			}
		});

	}

	/**
	 * Delivers on the Handler's thread without logging and assumes a listener was given.
	 */
	protected void post(final ProgramGuideV1.Error errorCode) {
		post(new Runnable() {
			@Override
			public void run() {
				listener.onError(errorCode);
			}
		});

	}

	/**
	 * Maps server codes to Error values. For example, 400 gives ERROR_REQUIRED_FIELD_MISSING,
	 * while 500, 501 and 502 all give ERROR_SERVICE_NOT_FOUND. Any other code, such as 403, gives
	 * UNKNOWN_ERROR.
	 */
	protected void handleError(int errorCode) {
		switch (errorCode) {
		case 400:
			post(ProgramGuideV1.Error.ERROR_REQUIRED_FIELD_MISSING);
			break;
		case 404:
			post(ProgramGuideV1.Error.ERROR_PROGRAMS_NOT_FOUND);
			break;
		case 500:
			post(ProgramGuideV1.Error.ERROR_SERVICE_NOT_FOUND);
			break;
		case 501:
			post(ProgramGuideV1.Error.ERROR_SERVICE_NOT_FOUND);
			break;
		case 502:
			post(ProgramGuideV1.Error.ERROR_SERVICE_NOT_FOUND);
			break;

		default:
			post(ProgramGuideV1.Error.UNKNOWN_ERROR);
		}
	}

	/**
	 * onStop runs when the garbage collector finalizes the request, before the superclass
	 * finalizer.
	 */
	@Override
	protected void finalize() throws Throwable {
		onStop();
		super.finalize();
	}

	/**
	 * Stored and returned only; nothing in this class reads it.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

}
