package aero.panasonic.inflight.services.jsbridgeinterface;

import android.os.Handler;

/**
 * Base implementor for bridge calling methods,
 */
public abstract class BaseBridgeImplementor {

	/**
	 * Array of handles methods to be referenced to determine whether/ not a particular command supported or not.
	 */
	protected String[] sMethods;

	BaseBridgeImplementor() {
	}

	/**
	 * Returns the list of methods this class handles
	 *
	 * @return
	 */
	protected String[] getMethods() {
		return sMethods;
	}


	/**
	 * Method for determining handles or not
	 *
	 * @param method
	 *
	 * @return
	 */
	protected boolean supportsMethod(String method) {
		if (sMethods != null) {
			for (String m : sMethods) {
				if (method.equals(m)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Method that calls calls the methods that have been handles
	 *
	 * @param fullCall information obtained from bridge interface class
	 * @param handler  handler passed to the interface method; allows a delayed response (sometimes needed).
	 *
	 * @return
	 */
	protected abstract String call(seekToDefaultPosition fullCall, Handler handler);

}
