/*
 * Closes popup PacWebViews by removing them from the container ViewGroup given at construction.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.utils.Log;

import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

class PopupApi implements IIfApi {
	private static final String TAG = "BasePlayer";

	private ViewGroup container;

	/**
	 * Handles popup web views shown inside the given container.
	 *
	 * @param container
	 */
	public PopupApi(ViewGroup container) {
		this.container = container;
	}

	@Override
	@JavascriptInterface
	public void closePopup(final PacWebView webView) {
		Log.i(TAG, "closePopup() called:");
		webView.close();
		if (container != null) {
			// Removal is posted to the container's UI thread, since the bridge call can arrive on
			// another thread.
			container.post(new Runnable() {
				@Override
				public void run() {
					// Acts only while the view is still a direct child of this container, so a
					// repeated close does nothing.
					if (webView.getParent() == container) {
						container.removeView(webView);
						webView.loadUrl("about:blank");
						webView.clearHistory();
					}
				}
			});
		}
	}

	@Override
	public void reset() {
		container.removeAllViews();
	}

	@Override
	public void cleanup() {
		container = null;
	}

}
