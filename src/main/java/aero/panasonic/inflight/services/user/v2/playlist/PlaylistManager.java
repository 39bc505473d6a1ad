/*
 * A lazily created singleton that forwards playlist and synchronization calls to an
 * IPlaylistManagerController. It gets that controller once, in its constructor, from
 * compare.setGlobalUri(). initService checks service compatibility and returns early if the check
 * fails. It then creates or reuses the instance, loads the favorites list on seatback, and passes
 * the instance to the callback. getInstance is the only place the instance is created, and
 * finalize clears the static reference so the next call builds a new one.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import com.android.volley.VolleyLog;

import android.content.Context;

import java.util.List;

public class PlaylistManager extends Sync {

	private IPlaylistManagerController mController;
	private static PlaylistManager sInstance;

	private PlaylistManager() {
		// The controller is fixed for the life of this instance, and every public method below
		// delegates to it.
		mController = compare.setGlobalUri();
	}

	@SuppressWarnings("unused")
	public static void initService(Context context, IInFlightCallback callback,
			InFlight inFlight) {
		String serviceName = InFlightServices.PLAYLIST_V2_SERVICE.getServiceName();
		// A null InFlight is replaced with a new one so the compatibility check can still run.
		inFlight = (inFlight == null) ? new InFlight() : inFlight;
		if (!inFlight.checkCompatibility(context, serviceName,
				"04.05.00.1", callback)) {
			// Returns before the singleton is created and before onInitServiceComplete is called.
			return;
		}
		PlaylistManager manager = getInstance(context);

		// On seatback, load the favorites list
		if (ServiceUtil.isOnSeatback()) {
			// The returned playlist is ignored, so this call only matters for what it does inside
			// the controller.
			manager.getFavoritesList();
		}

		if (callback != null) {
			Log.v(VolleyLog.TAG, "Call initServiceComplete");
			callback.onInitServiceComplete(manager, serviceName);
		}
	}

	/**
	 * The context argument is not used; only the first call constructs the instance.
	 */
	protected static PlaylistManager getInstance(Context context) {
		if (sInstance == null) {
			Log.v(VolleyLog.TAG, "Initializing PlaylistManager");
			sInstance = new PlaylistManager();
		}
		return sInstance;
	}

	public Playlist createPlaylist(String playlist) throws Exception {
		return mController.createPlaylist(playlist);
	}

	public Playlist getPlaylistByName(String playlistName) {
		return mController.getPlaylistByName(playlistName);
	}

	public List<Playlist> getPlaylists() {
		return mController.getPlaylists();
	}

	public void removePlaylist(String playlistName) {
		mController.removePlaylist(playlistName);
	}

	public Playlist getFavoritesList() {
		return mController.getFavoritesList();
	}

	@Override
	public List<PlaylistConflictItem> getConflicts() {
		return mController.getConflicts();
	}

	@Override
	public void setSyncListener(SyncListener syncListener) {
		mController.setSyncListener(syncListener);
	}

	@Override
	public void setConflictStrategy(ConflictStrategy strategy) {
		mController.setConflictStrategy(strategy);
	}

	@Override
	public void synchronize() {
		mController.synchronize();
	}

	public class ConflictKeys {
		/**
		 * Key used to identify playlist conflicts.
		 */
		public static final String PLAYLIST = "playlist";
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Clearing the static field lets a later getInstance build a new manager with a new
		// controller.
		sInstance = null;
	}

}
