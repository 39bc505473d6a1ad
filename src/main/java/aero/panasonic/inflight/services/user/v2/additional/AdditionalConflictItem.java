/*
 * Describes a conflict on additional data and serves the local and remote maps from explicit
 * setters or, if none were set, live from a weakly held controller. Resolving the conflict also
 * goes through that controller and silently does nothing once the controller has been collected.
 */
package aero.panasonic.inflight.services.user.v2.additional;

import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AdditionalConflictItem extends ConflictItem {

	protected long mLocalTimestamp, mRemoteTimestamp;
	private WeakReference<IAdditionalController> controller;
	private String conflictingKey;
	private Map<String, String> localAdditional;
	private Map<String, String> remoteAdditional;

	// Held weakly so a pending conflict does not keep the controller alive.
	AdditionalConflictItem(IAdditionalController controller) {
		this.controller = new WeakReference<>(controller);
	}

	protected void setConflictingKey(String key) {
		conflictingKey = key;
	}

	public String getConflictingKey() {
		return conflictingKey;
	}

	/**
	 * Order of precedence: a map set through setLocalAdditional comes first, then the controller's
	 * current map, and null when the controller is gone.
	 */
	public Map<String, String> getLocalAdditional() {
		if (localAdditional != null) {
			return localAdditional;
		}
		else if (controller != null && controller.get() != null) {
			return controller.get().getAdditional();
		}
		else {
			return localAdditional;
		}
	}

	protected void setLocalAdditional(Map<String, String> map) {
		localAdditional = map;
	}

	public Map<String, String> getRemoteAdditional() {
		if (remoteAdditional != null) {
			return remoteAdditional;
		}
		else if (controller != null && controller.get() != null) {
			// The controller builds the remote side from the stored conflict JSON, which in this
			// class is set only through the inherited setter.
			return controller.get().getRemoteAdditional(mConflictJsonItem);
		}
		else {
			return remoteAdditional;
		}
	}

	protected void setRemoteAdditional(Map<String, String> map) {
		remoteAdditional = map;
	}

	@Override
	public void resolveConflict(ConflictResolution resolution) {
		if (controller != null && controller.get() != null) {
			// Only the resolution is passed, not this item, so the controller receives no
			// reference to the conflict being resolved.
			controller.get().resolveConflict(resolution);
		}
	}

}
