/*
 * Builds the delegate that runs the video playlist screen inside PlaylistActivity. The delegate
 * loads the playlist on a background executor, hands the result to the UI executor, and draws it
 * in the PlaylistViewGroup with an item presenter of its own. Row taps, the overflow menu and the
 * play button all lead to play, which sends the whole list to the MediaLauncher, starting at one
 * index. Removing a row or clearing the list writes to VideoPlaylistManager and then reloads.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playlist.PlaylistItem
import aero.panasonic.companion.model.playlist.VideoPlaylistManager
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.Executor
import javax.inject.Inject

/** Makes the content of the video playlist screen. */
class VideoPlaylistDelegateFactory @Inject constructor(
        private val videoPlaylistManager: VideoPlaylistManager,
        private val mediaLauncherFactory: MediaLauncherFactory,
        private val executor: Executor,
        private val uiExecutor: UiExecutor) {

    /**
     * Each call makes a new delegate, with its own MediaLauncher created for the given activity.
     */
    fun create(activity: AppCompatActivity, toolbarDelegate: ToolbarDelegate): PlaylistActivity.PlaylistDelegate =
            VideoPlaylistDelegate(activity, videoPlaylistManager, mediaLauncherFactory.create(activity), executor, uiExecutor)

    /**
     * Lists the video playlist; a row or the play button plays the list from there (on the paired
     * seat, or on the phone), a swipe removes a video.
     */
    private class VideoPlaylistDelegate(
            private val activity: AppCompatActivity,
            private val videoPlaylistManager: VideoPlaylistManager,
            private val mediaLauncher: MediaLauncher,
            private val executor: Executor,
            private val uiExecutor: UiExecutor) : PlaylistActivity.PlaylistDelegate {

        private lateinit var playlist: PlaylistViewGroup
        // The list last shown; play and the options menu read it, so they act on what is on
        // screen.
        private var items: List<PlaylistItem> = emptyList()
        // Cleared in onDestroy, so that a load finishing after the screen is gone doesn't touch
        // its views.
        private var alive = true

        private val itemPresenter = object : PlaylistItemPresenter {
            override fun present(view: PlaylistItemPresenter.PlaylistItemView, item: PlaylistItem,
                                 itemPlayListener: PlaylistPresenter.ItemPlayListener, itemRemoveListener: PlaylistPresenter.ItemRemoveListener) {
                view.setImage(item.media)
                view.setTitle(item.title)
                view.setSubtitle(item.subtitle)
                // Video rows always show INACTIVE; no playing state is tracked here.
                view.setState(PlaylistItemPresenter.State.INACTIVE, PlaylistItemPresenter.Mode.VIDEO)
                view.setItemClickListener(PlaylistItemPresenter.ItemClickListener { itemPlayListener.onPlayItem(item) })
                view.setOverflowClickListener(object : PlaylistItemPresenter.OverflowClickListener {
                    override fun onPlayNowClicked() = itemPlayListener.onPlayItem(item)
                    // Passes showUndo false; the remove listener below reloads at once and shows
                    // no undo.
                    override fun onRemoveClicked() = itemRemoveListener.onItemRemoved(item, false)
                })
            }

            // There is nothing to refresh, because every row is INACTIVE.
            override fun refreshState(view: PlaylistItemPresenter.PlaylistItemView, item: PlaylistItem) {}
        }

        override fun onCreate() {
            playlist = activity.findViewById<PlaylistViewGroup>(R.id.playlist)!!
            // The default title is set only when the intent carries no "extra:title" extra.
            if (activity.intent.getStringExtra("extra:title") == null) {
                activity.setTitle(R.string.pacm_video_playlist)
            }
        }

        override fun onRefresh() {
            executor.execute {
                // Any exception while loading is shown as an empty playlist.
                val loaded = try { videoPlaylistManager.loadItems() } catch (e: Exception) { emptyList() }
                // The alive check runs on the UI thread, and onDestroy may have run by then.
                uiExecutor.execute { if (alive) show(loaded) }
            }
        }

        private fun show(loaded: List<PlaylistItem>) {
            items = loaded
            // Runs onCreateOptionsMenu again, so the clear item matches whether the list is empty.
            activity.invalidateOptionsMenu()
            if (items.isEmpty()) {
                playlist.showEmpty(PlaylistPresenter.PlaylistMode.VIDEO)
                playlist.hideFab()
                return
            }
            playlist.showMedia(items, itemPresenter, PlaylistPresenter.PlaylistMode.VIDEO,
                    object : PlaylistPresenter.ItemPlayListener {
                        // indexOf gives -1 if the item is not in items, and coerceAtLeast turns
                        // that into 0, so play starts from the top.
                        override fun onPlayItem(item: PlaylistItem) = play(items.indexOf(item).coerceAtLeast(0))
                    },
                    object : PlaylistPresenter.ItemRemoveListener {
                        override fun onItemRemoved(item: PlaylistItem, showUndo: Boolean) {
                            // showUndo is not read; the item leaves the manager at once and the
                            // reload redraws the list.
                            videoPlaylistManager.removeFromPlaylist(item.media)
                            onRefresh()
                        }
                    },
                    object : PlaylistPresenter.ItemMoveListener {
                        override fun onItemMoved(fromIndex: Int, toIndex: Int) {}
                    })
            playlist.showFab(object : PlaylistPresenter.PlayButtonClickListener {
                // The play button always starts from the first video.
                override fun onPlayClicked() = play(0)
            })
        }

        private fun play(index: Int) {
            val videos: List<Media> = items.map { it.media }
            // Videos with a null mediaUri are left out of the playing URIs but still go to the
            // launcher, so the two lists can differ in length.
            videoPlaylistManager.setPlayingUris(videos.mapNotNull { it.mediaUri })
            mediaLauncher.launchVideoList(videos, index, object : MediaLauncher.LaunchMediaCallback {
                override fun launchError() {
                    Toast.makeText(activity, R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show()
                }
                override fun onSuccess() {}
                // Skips asking which device to use and launches straight away.
                override fun launchDeviceChooser(callback: MediaLauncher.DeviceChooserCallback) = callback.launchOnDevice()
                override fun showSeatbackPairingRequiredDialog() = mediaLauncher.showSeatbackPairingRequiredDialog(activity, false)
                override fun showConnectionToPlaneRequiredDialog() = mediaLauncher.showConnectionToPlaneRequiredDialog(activity)
            })
        }

        override fun onDestroy() {
            alive = false
        }

        override fun onCreateOptionsMenu(menu: Menu) {
            menu.findItem(R.id.sync)?.isVisible = false
            // Clear is shown only when there are items to remove.
            menu.findItem(R.id.clear)?.isVisible = items.isNotEmpty()
        }

        override fun onOptionsItemSelected(item: MenuItem) {
            if (item.itemId == R.id.clear) {
                // Removes each shown item one by one, then reloads. invalidateOptionsMenu runs
                // here before the reload finishes, and show calls it again once the reload is
                // done.
                items.forEach { videoPlaylistManager.removeFromPlaylist(it.media) }
                onRefresh()
                activity.invalidateOptionsMenu()
            }
        }
    }
}
