/*
 * A facade that sends every playlist operation to an IPlaylistController held in a protected
 * field. Both constructors start with a NullPlaylistController, so a bare Playlist stays inert
 * until a subclass or package code assigns a working controller. The PlaylistProperty is fixed at
 * construction and kept for subclasses, since no method here reads it.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

import aero.panasonic.inflight.services.utils.Log;

import java.util.Arrays;
import java.util.List;

public class Playlist {
	private static final String TAG = "Playlist";

	protected IPlaylistController mPlaylistController;

	/**
	 * Final and set once by a constructor; the no-argument constructor uses DEFAULT.
	 */
	protected final PlaylistProperty mProperty;

	protected Playlist() {
		Log.d(TAG, "Playlist constructor 1");
		this.mPlaylistController = new NullPlaylistController();
		this.mProperty = PlaylistProperty.DEFAULT;
	}

	protected Playlist(PlaylistProperty property) {
		Log.d(TAG, "Playlist constructor 2");
		this.mPlaylistController = new NullPlaylistController();
		this.mProperty = property;
	}

	@SuppressWarnings("unused")
	public String getPlaylistName() {
		return mPlaylistController.getPlaylistName();
	}
	
	protected void setPlaylistName(String name) {
		mPlaylistController.setPlaylistName(name);
	}

	public int add(List<PlaylistItem> items) {
		return mPlaylistController.add(items);
	}

	@SuppressWarnings("unused")
	public boolean add(PlaylistItem item) {
		// Wraps the item in a one-element list and reports success only if the controller says
		// exactly one item was added. A count of 0 gives false, and so would any other count.
		return add(Arrays.asList(item))==1;
	}

	public boolean remove(PlaylistItem mediaUri) {
		Log.v(TAG, "remove");
		return mPlaylistController.remove(mediaUri);
	}

	public boolean remove(String mediaUri) {
		Log.v(TAG, "remove:" + mediaUri);
		return mPlaylistController.remove(mediaUri);
	}

	public int remove(List<String> mediaUris) {
		// A null list logs a count of 0 but is still passed on unchanged to the controller.
		Log.v(TAG, "remove:" + (mediaUris != null ? mediaUris.size() : 0));
		return mPlaylistController.remove(mediaUris);
	}

	public void clear() {
		// Always passes sync = true, so this public clear cannot ask for a clear without syncing.
		mPlaylistController.clear(true);
	}

	public List<PlaylistItem> getItems() {
		return mPlaylistController.getItems();
	}

	protected IPlaylistController getPlaylistController() {
		return this.mPlaylistController;
	}

	@SuppressWarnings("unused")
	public List<PlaylistItem> getItemsByContentType(String contentType) {
		return mPlaylistController.getItemsByContentType(contentType);
	}

	@Override
	public String toString() {
		// With the default controller both parts are null, so this gives "null null".
		return getPlaylistName()+" "+getItems();
	}

	@SuppressWarnings("unused")
	enum PlaylistProperty {
		DEFAULT,
		NO_DUPLICATE
	}
	
}
