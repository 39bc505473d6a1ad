/*
 * A ConflictItem for playlist sync that carries local and remote timestamps and playlist maps
 * keyed by playlist name. It reads them through a weakly held IPlaylistManagerController. The
 * local map is built once from the manager's current playlists and then cached. The remote map is
 * fetched from the manager on every call unless a setter has fixed it. Once the manager has been
 * collected, the getters fall back to the stored fields and resolveConflict does nothing.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaylistConflictItem extends ConflictItem {

	protected long mLocalTimestamp;
	protected long mRemoteTimestamp;
	private Map<String, List<PlaylistItem>> mLocalPlaylist;
	private String mConflictingKey;
	private Map<String, List<PlaylistItem>> mRemotePlaylist;
	private Reference<IPlaylistManagerController> manager;

	// Held weakly so a pending conflict does not keep the controller alive.
	PlaylistConflictItem(IPlaylistManagerController manager) {
		this.manager = new WeakReference<>(manager);
	}

	protected void setConflictingKey(String conflictingKey) {
		mConflictingKey = conflictingKey;
	}

	public String getConflictingKey() {
		return mConflictingKey;
	}

	@SuppressWarnings("unused")
	protected Date getLocalTimestamp() {
		// A timestamp of 0 or below counts as unset and gives null instead of the epoch date.
		if (mLocalTimestamp > 0) {
			return new Date(mLocalTimestamp);
		}
		return null;
	}

	protected void setLocalTimestamp(long timestamp) {
		this.mLocalTimestamp = timestamp;
	}

	@SuppressWarnings("unused")
	protected Date getRemoteTimestamp() {
		if (this.mRemoteTimestamp > 0) {
			return new Date(this.mRemoteTimestamp);
		}
		return null;
	}

	protected void setRemoteTimestamp(long timestamp) {
		this.mRemoteTimestamp = timestamp;
	}

	public Map<String, List<PlaylistItem>> getLocalPlaylist() {
		if (mLocalPlaylist != null) {
			return mLocalPlaylist;
		}

		// Takes a snapshot: later changes to the manager's playlists are not seen, because the
		// cached map returns early. Two playlists with the same name keep only the last one's
		// items.
		if (manager != null && manager.get() != null) {
			Map<String, List<PlaylistItem>> localPlaylist = new HashMap<>();
			for (Playlist playlist : manager.get().getPlaylists()) {
				localPlaylist.put(playlist.getPlaylistName(),
						playlist.getItems());
			}
			mLocalPlaylist = localPlaylist;
			return localPlaylist;
		} else {
			// This path is reached only when mLocalPlaylist is null, so it returns null.
			return mLocalPlaylist;
		}
	}

	@SuppressWarnings("unused")
	protected void setLocalPlaylist(Map<String, List<PlaylistItem>> playlists) {
		mLocalPlaylist = playlists;
	}

	public Map<String, List<PlaylistItem>> getRemotePlaylist() {
		if (mRemotePlaylist != null) {
			return mRemotePlaylist;
		}

		if (manager != null && manager.get() != null) {
			// Not cached: each call asks the manager again using the inherited mConflictJsonItem.
			return manager.get().getRemotePlaylist(this.mConflictJsonItem);
		}

		return mRemotePlaylist;
	}

	@SuppressWarnings("unused")
	protected void setRemotePlaylist(Map<String, List<PlaylistItem>> playlists) {
		mRemotePlaylist = playlists;
	}

	@Override
	public void resolveConflict(ConflictResolution resolution) {
		// If the manager has been collected, the resolution is dropped without any signal to the
		// caller.
		if (manager != null && manager.get() != null) {
			manager.get().resolveConflict(resolution);
		}
	}

}
