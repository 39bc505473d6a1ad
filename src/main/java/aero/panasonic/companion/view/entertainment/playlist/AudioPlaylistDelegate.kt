/*
 * Hosts an audio playlist screen by connecting an activity, a presenter and a playlist view group.
 * The activity forwards its lifecycle and menu events here, and the presenter drives the screen
 * back through the view methods. Playback actions such as launching, reordering, removing,
 * restoring and stopping all wait for a media player from the provider and then act on it in a
 * callback. Sync progress runs through one stored dialog fragment. The toolbar subtitle shows the
 * item count and the total duration.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.playlist.PlaylistItem
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.companion.view.player.AodMediaPlayerProvider
import aero.panasonic.companion.view.player.MediaPlayerProvider
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.companion.view.widget.MessageDialogFragment
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder
import org.slf4j.LoggerFactory

/**
 * Acts as both the activity's delegate and the presenter's view. The activity's callbacks must
 * reach onCreate before any view method runs, because the lateinit fields are only set there.
 */
class AudioPlaylistDelegate(
        private val activity: AppCompatActivity,
        private val presenter: AudioPlaylistPresenter,
        private val appConfiguration: AppConfiguration,
        private val audioPlaylistManager: AudioPlaylistManager,
        private val mediaLauncherFactory: MediaLauncherFactory,
        private val mediaPlayerProviderFactory: MediaPlayerProviderFactory,
        private val toolbarDelegate: ToolbarDelegate,
        private val audioManager: AudioManager,
        private val networkDao: NetworkDao,
        private val removeItemFromPlayer: RemoveItemFromPlayer
) : PlaylistActivity.PlaylistDelegate, PlaylistPresenter.PlaylistView {

    /**
     * Receives almost every presenter call to show or update rows, so it must be assigned before
     * the presenter is attached.
     */
    private lateinit var playlist: PlaylistViewGroup
    private lateinit var mediaLauncher: MediaLauncher
    /**
     * Set only by showSyncing, so the success and fail updates do nothing until a sync dialog has
     * been shown.
     */
    private var syncDialogFragment: FavoriteSyncDialogFragment? = null
    /**
     * Every playback operation here goes through this provider's asynchronous callback rather than
     * holding a player directly.
     */
    private lateinit var mediaPlayerProvider: AodMediaPlayerProvider
    /**
     * Cleared in onDestroy; nothing in this class adds to it.
     */
    private val disposable = CompositeDisposable()

    override fun onRefresh() {
        presenter.present()
    }

    /**
     * The view is looked up first because attach and present may call back into showMedia or
     * showEmpty, which use it.
     */
    override fun onCreate() {
        playlist = activity.findViewById<PlaylistViewGroup>(R.id.playlist)!!
        presenter.attach(this)
        presenter.present()
        // The default title is used only when the launching intent carries no "extra:title"
        // string.
        if (activity.intent.getStringExtra("extra:title") == null) {
            activity.setTitle(R.string.pacm_music_playlist)
        }
        mediaLauncher = mediaLauncherFactory.create(activity)
        // Created from the playlist view, so it has to come after the findViewById above.
        mediaPlayerProvider = mediaPlayerProviderFactory.create(activity, playlist)
    }

    override fun onDestroy() {
        presenter.detach()
        disposable.clear()
        // The sync dialog is dismissed only when the activity is not finishing, and state loss is
        // allowed because this runs during teardown.
        if (!activity.isFinishing) {
            syncDialogFragment?.dismissAllowingStateLoss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        val syncMenuItem = menu.findItem(R.id.sync)
        val clearMenuItem = menu.findItem(R.id.clear)

        val clear = VectorDrawableUtils.createVectorDrawable(activity, R.drawable.pacm_ic_playlist_clear, R.color.pacm_top_bar_icons)
        // An empty playlist shows the clear icon at about half opacity (127 of 255), which matches
        // the click handler ignoring clear when there are no items.
        clear?.alpha = if (audioPlaylistManager.playlistItems.isEmpty()) 127 else 255
        clearMenuItem.icon = clear

        // Sync visibility is decided asynchronously after the ping. It is hidden when playback is
        // local-only or the device is offline. When online but unable to start favorites syncing,
        // the item's visibility is left as the menu already had it.
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                if (appConfiguration.playbackMode != AppConfiguration.PlaybackMode.LOCAL_ONLY && connected) {
                    if (appConfiguration.canInitiateFavoritesSyncing()) {
                        syncMenuItem.setIcon(VectorDrawableUtils.createVectorDrawable(activity, R.drawable.pacm_ic_playlist_sync, R.color.pacm_top_bar_icons))
                        syncMenuItem.isVisible = true
                    }
                } else {
                    syncMenuItem.isVisible = false
                }
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem) {
        when {
            item.itemId == R.id.sync -> presenter.sync()
            // Clear asks for confirmation first and calls presenter.clear only if the user presses
            // okay. When the list is empty the click is ignored.
            item.itemId == R.id.clear && audioPlaylistManager.playlistItems.size > 0 -> MessageDialogFragment.newInstance(object : MessageDialogFragment.Callback {
                    override fun onOkay() {
                        presenter.clear()
                    }
                },
                    R.string.pacm_clear_playlist,
                    R.string.pacm_playlist_clear_message,
                    R.string.pacm_clear_all,
                    R.string.pacm_cancel)
                    .show(activity.supportFragmentManager, "CLEAR")
        }
    }

    override fun showEmpty(mode: PlaylistPresenter.PlaylistMode) {
        playlist.showEmpty(mode)
    }

    override fun showMedia(items: List<PlaylistItem>, itemPresenter: PlaylistItemPresenter, playlistMode: PlaylistPresenter.PlaylistMode, itemPlayListener: PlaylistPresenter.ItemPlayListener, itemRemoveListener: PlaylistPresenter.ItemRemoveListener, itemMoveListener: PlaylistPresenter.ItemMoveListener) {
        playlist.showMedia(items, itemPresenter, playlistMode, itemPlayListener, itemRemoveListener, itemMoveListener)
    }

    override fun showRemovedSnackbar(media: Media, undoClickListener: PlaylistPresenter.UndoClickListener) {
        playlist.showRemovedSnackbar(media, undoClickListener)
    }

    /**
     * The row is always restored in the view. In LOCAL_ONLY mode the media is also put back into
     * the player's queue at the same index, once a player is available.
     */
    override fun undoRemove(index: Int, media: Media) {
        playlist.undoRemove(index)
        if(appConfiguration.playbackMode == AppConfiguration.PlaybackMode.LOCAL_ONLY){
            mediaPlayerProvider.provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback{
                override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                    audioManager.addToQueue(media.mediaUri, index, mediaPlayerV1)
                }

                override fun onError(e: Exception) {
                    LOG.error("Error initializing media player", e)
                }
            })
        }
    }

    override fun notifyRemove(index: Int) {
        playlist.notifyRemove(index)
    }

    override fun showFab(clickListener: PlaylistPresenter.PlayButtonClickListener) {
        playlist.showFab(clickListener)
    }

    override fun hideFab() {
        playlist.hideFab()
    }

    /**
     * The index is ignored and every row is refreshed.
     */
    override fun notifyItemStateChange(index: Int) {
        playlist.notifyItemsChanged()
    }

    /**
     * This makes the activity rebuild its menu, which re-runs onCreateOptionsMenu and so updates
     * the clear icon's alpha and pings again for sync.
     */
    override fun refreshMenu() {
        activity.invalidateOptionsMenu()
    }

    /**
     * The audio is launched with the given list, start index and category once a player exists.
     * Pairing and connection prompts are delegated back to the launcher. A player error, a launch
     * error and a launch success are all ignored.
     */
    override fun onMediaLaunch(mediaList: List<Media>, index: Int, categoryId: String?) {
        mediaPlayerProvider.provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback{
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                mediaLauncher.launchAudio(mediaList, index, categoryId, true, mediaPlayerV1, object : MediaLauncher.LaunchMediaCallback {
                    override fun showSeatbackPairingRequiredDialog() {
                        mediaLauncher.showSeatbackPairingRequiredDialog(activity, true)
                    }

                    override fun showConnectionToPlaneRequiredDialog() {
                        mediaLauncher.showConnectionToPlaneRequiredDialog(activity)
                    }

                    override fun launchDeviceChooser(deviceChooserCallback: MediaLauncher.DeviceChooserCallback) {
                        // In the chooser, item 0 is this device and any other choice launches on
                        // the seatback.
                        AlertDialog.Builder(activity)
                                .setTitle(R.string.pacm_playback_location)
                                .setItems(arrayOf(activity.getString(R.string.pacm_this_device), activity.getString(R.string.pacm_seatback))) { _, which ->
                                    if (which == 0) deviceChooserCallback.launchOnDevice() else deviceChooserCallback.launchOnSeatback()
                                }
                                .show()
                    }

                    override fun launchError() {
                        // NO-OP
                    }

                    override fun onSuccess() {
                        // NO-OP
                    }
                })
            }

            override fun onError(e: Exception) {
                // NO-OP
            }
        })

    }

    /**
     * The "syncing" message is built from the playlist name, and the fragment is returned so the
     * caller can keep it for the later success or fail update.
     */
    private fun showSyncDialog(): FavoriteSyncDialogFragment {
        val string = activity.getString(R.string.pacm_music_playlist)
        val fragment: FavoriteSyncDialogFragment = FavoriteSyncDialogFragment.newInstance(activity.getString(R.string.pacm_syncing, string))
        fragment.show(activity.supportFragmentManager, "SyncDialog")
        return fragment
    }

    override fun showSyncing() {
        syncDialogFragment = showSyncDialog()
    }

    override fun showSyncSuccess() {
        syncDialogFragment?.showSuccess()
    }

    override fun showSyncError() {
        syncDialogFragment?.showFail()
    }

    /**
     * Pressing pair closes the dialog and opens the seatback pairing activity, while cancel only
     * closes the dialog.
     */
    override fun showPairDialog() {
        AlertDialog.Builder(activity)
                .setTitle(R.string.pacm_pair_with_seatback_title)
                .setMessage(activity.resources.getString(R.string.pacm_sync_unpaired, activity.resources.getString(R.string.pacm_sync_unpaired_audio_playlist), activity.resources.getString(R.string.pacm_music_playlist)))
                .setPositiveButton(R.string.pacm_pair) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    activity.startActivity(Intent(activity, SeatbackPairActivity::class.java))
                }
                .setNegativeButton(R.string.pacm_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
    }

    /**
     * An exception from stop is caught and printed so it does not leave the callback.
     */
    override fun stopLocalPlayback() {
        mediaPlayerProvider.provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback{
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                try {
                    mediaPlayerV1.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onError(e: Exception) {
                // NO-OP
            }
        })
    }

    /**
     * Removal from the player is delegated to removeItemFromPlayer, and a player error is ignored.
     */
    override fun onLocalItemRemoved(media: Media) {
        mediaPlayerProvider.provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback{
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                removeItemFromPlayer.removeItem(media, mediaPlayerV1)
            }

            override fun onError(e: Exception) {
                // NO-OP
            }
        })


    }

    /**
     * The move is passed to the audio manager with the same start and target indices the view
     * reported.
     */
    override fun onReorder(startIndex: Int, newIndex: Int) {
        mediaPlayerProvider.provideMediaPlayer(object: MediaPlayerProvider.OnMediaPlayerInitializedCallback {
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                audioManager.onQueueItemMoved(startIndex, newIndex, mediaPlayerV1)
            }

            override fun onError(e: Exception) {
                // NO-OP
            }
        })
    }

    /**
     * The duration is formatted as zero-padded two-digit fields joined by colons. For example,
     * 3725 seconds gives 3,725,000 ms, which is a period of 1 h 2 min 5 s and prints as
     * "01:02:05".
     */
    override fun updateSubtitle(itemCount: Int, durationInSeconds: Int) {
        val formatter = PeriodFormatterBuilder()
                .minimumPrintedDigits(2)
                .appendHours().appendSeparator(":").printZeroAlways()
                .appendMinutes().appendSeparator(":").minimumPrintedDigits(2).printZeroAlways()
                .appendSeconds()
                .toFormatter()
        // A Period built from milliseconds fills only the time fields, so hours are not rolled
        // into days.
        val period = Period((durationInSeconds * 1000).toLong())
        val duration = period.toString(formatter)
        // The plural form is chosen by itemCount, and the same count plus the duration string fill
        // the format arguments.
        val subtitleString = activity.resources.getQuantityString(R.plurals.pacm_audio_playlist_subtitle, itemCount, itemCount, duration)
        val toolbar = toolbarDelegate.toolbar
        toolbar.subtitle = subtitleString
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(AudioPlaylistDelegate::class.java)
    }

}
