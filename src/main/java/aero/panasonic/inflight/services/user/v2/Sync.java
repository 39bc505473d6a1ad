/*
 * Base type for syncable user data: it holds a conflict list and no-op sync hooks that each
 * service subclass overrides to delegate to its controller, which reports progress through
 * SyncListener.
 */
package aero.panasonic.inflight.services.user.v2;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public abstract class Sync {
	private List<ConflictItem> conflicts;

	/**
	 * The wildcard return type lets subclasses narrow it, as Bookmarks does with a list of
	 * BookmarkConflictItem.
	 */
	public List<? extends ConflictItem> getConflicts() {
		return conflicts;
	}

	protected void setConflicts(List<ConflictItem> conflicts) {
		this.conflicts = conflicts;
	}

	public void setConflictStrategy(ConflictStrategy strategy) {
	}

	public void setSyncListener(SyncListener listener) {
	}

	public void synchronize() {
	}

	public interface SyncListener {

		void onConflict(List<? extends ConflictItem> conflicts);

		void onSyncFailed(SyncError error);

		void onSyncFinished(Date lastSyncDate);

		void onUserDataChanged();
	}
}
