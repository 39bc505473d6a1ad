/*
 * A do-nothing IPlaylistController. Every query returns null, every add or remove reports that
 * nothing changed (false or 0), and clear and setPlaylistName have no effect. Playlist installs it
 * as its starting controller, so calls on a new Playlist have no effect until the protected
 * controller field is replaced.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

final class NullPlaylistController implements IPlaylistController {
	@Override
	public List<PlaylistItem> getItems() {
		// Returns null rather than an empty list, so callers of Playlist.getItems must check for
		// null.
		return null;
	}

	@Override
	public List<PlaylistItem> getItemsByContentType(String contentType) {
		return null;
	}

	@Override
	public String getPlaylistName() {
		return null;
	}

	@Override
	public boolean add(PlaylistItem item) {
		return false;
	}

	@Override
	public int add(List<? extends PlaylistItem> items) {
		// Returning 0 makes Playlist.add(PlaylistItem) report false, because that method succeeds
		// only when the count is exactly 1.
		return 0;
	}

	@Override
	public boolean remove(PlaylistItem item) {
		return false;
	}

	@Override
	public boolean remove(String mediaUri) {
		return false;
	}

	@Override
	public int remove(List<String> mediaUris) {
		return 0;
	}

	@Override
	public void clear(boolean sync) {
		// do nothing
	}

	@Override
	public boolean add(PlaylistItem item, int index) {
		return false;
	}

	@Override
	public int add(List<? extends PlaylistItem> items, int index) {
		return 0;
	}

	@Override
	public boolean remove(PlaylistItem mediaUri, int index) {
		return false;
	}

	@Override
	public boolean remove(String mediaUri, int index) {
		return false;
	}

	@Override
	public int remove(List<String> mediaUris, int index) {
		return 0;
	}

	@Override
	public void clear(int index, boolean sync) {
		// do nothing
	}

	@Override
	public void setPlaylistName(String name) {
		// do nothing
	}
	
	@Override
	public List<String> getPlaylistOrders() {
		return null;
	}

	@Override
	public JSONObject formSavePlaylistPayload(
			Map<String, PlaylistItem> previousMap,
			Set<String> previousOrders, String lastPlayedContentType) {
		// No payload is built, so callers get null instead of a JSONObject.
		return null;
	}
}
