/*
 * Holds one sync conflict as a key plus the conflicting, local and remote values as JSON strings.
 * Subclasses fill these in through the protected accessors or by writing the fields directly, and
 * they override resolveConflict to hand a chosen resolution back to their controller.
 */
package aero.panasonic.inflight.services.user.v2;

@SuppressWarnings("unused")
public class ConflictItem {

	protected String key;
	protected String mConflictJsonItem;
	protected String mLocalJsonItem;
	protected String mRemoteJsonItem;

	protected String getKey() {
		return key;
	}

	protected void setKey(String key) {
		this.key = key;
	}

	protected String getConflictJsonItem() {
		return mConflictJsonItem;
	}

	protected void setConflictJsonItem(String mConflictJsonItem) {
		this.mConflictJsonItem = mConflictJsonItem;
	}

	protected String getLocalJsonItem() {
		return mLocalJsonItem;
	}

	protected void setLocalJsonItem(String mLocalJsonItem) {
		this.mLocalJsonItem = mLocalJsonItem;
	}

	protected String getRemoteJsonItem() {
		return mRemoteJsonItem;
	}

	protected void setRemoteJsonItem(String mRemoteJsonItem) {
		this.mRemoteJsonItem = mRemoteJsonItem;
	}

	/**
	 * Does nothing here; the bookmark and additional subclasses override it to forward the
	 * resolution to their controller.
	 */
	public void resolveConflict(ConflictResolution resolution) {

	}

	@Override
	public String toString() {
		return new StringBuilder(ConflictItem.class.getSimpleName())
				.append("{key: ")
				.append(getKey())
				.append(", Local value: ")
				.append(getLocalJsonItem())
				.append(", Remote value: ")
				.append(getRemoteJsonItem())
				.append(", Local timestamp: ")
				.append(getLocalJsonItem())
				.append(", Local value: ").append(getLocalJsonItem())
				.append("}")
				.toString();
	}

	@Override
	public int hashCode() {
		// Every instance returns the same hash, so hash-based sets and maps put all items in one
		// bucket and fall back to identity equality, since equals is not overridden.
		return 0;
	}

}
