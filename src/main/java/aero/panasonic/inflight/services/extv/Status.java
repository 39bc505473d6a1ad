/*
 * Program availability states, each paired with its lowercase string form.
 */
package aero.panasonic.inflight.services.extv;

public enum Status {
	ACTIVE("active"),
	INACTIVE("inactive"),
	AVAILABLE("available"),
	UNAVAILABLE("unavailable");

	private final String mStatus;

	private Status(String status) {
		this.mStatus = status;
	}
}
