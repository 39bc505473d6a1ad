/*
 * Pairs a client reference id with its map image callback and an active flag that starts false and
 * changes only through setActive; addCallback swaps the callback while the id stays fixed.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;

public class FlightMapImageEventListenerDetails {

	private boolean isActive;
	private int refId;
	private IFlightMapImageEventCallback callback;

	protected FlightMapImageEventListenerDetails(int refId, IFlightMapImageEventCallback callback) {
		this.refId = refId;
		this.callback = callback;

	}

	protected void addCallback(IFlightMapImageEventCallback callback){
		this.callback = callback;
	}

	protected int getRefId(){
		return refId;
	}

	protected IFlightMapImageEventCallback getCallback(){
		return callback;
	}

	protected boolean isActive(){
		return isActive;
	}

	protected void setActive(boolean status){
		isActive = status;
	}
}
