/*
 * Keeps a copy of the manager's playlist in items and rereads it after every change it makes, so
 * row indexes sent to the view match the manager. attach registers for playback state updates;
 * detach unregisters, disposes the sync request and drops the view. present rebuilds either the
 * whole list or the empty state. Row play, remove and move arrive through three listener objects
 * handed to the view. Any playback state or media change redraws every row on the UI executor.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.favorites.AddFavoritesRemote
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.playlist.PlaylistItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The audio playlist screen: lists the songs, plays from a chosen one, removes (with undo),
 * reorders, clears, and copies the playlist to the paired seat.
 */
class AudioPlaylistPresenter @Inject constructor(
        private val audioPlaylistManager: AudioPlaylistManager,
        private val itemPresenter: AudioPlaylistItemPresenter,
        private val appConfiguration: AppConfiguration,
        private val pairingManager: PairingManager,
        private val audioPlaybackStateManager: AudioPlaybackStateManager,
        private val addFavoritesRemote: AddFavoritesRemote,
        private val executor: Executor,
        private val uiExecutor: UiExecutor) : PlaylistPresenter, AudioPlaybackStateManager.OnStateUpdatedListener {

    private var view: PlaylistPresenter.PlaylistView? = null
    private val disposable = CompositeDisposable()
    /**
     * Snapshot of the playlist as last read from the manager; its indexes are the view's row
     * positions.
     */
    private var items: List<PlaylistItem> = emptyList()

    override fun attach(view: PlaylistPresenter.PlaylistView) {
        this.view = view
        audioPlaybackStateManager.registerListener(this)
    }

    override fun detach() {
        audioPlaybackStateManager.unregisterListener(this)
        disposable.clear()
        view = null
    }

    override fun present() {
        items = audioPlaylistManager.playlistItems
        // Items are reread even with no view attached, so a later listener call sees the current
        // list.
        val v = view ?: return
        if (items.isEmpty()) {
            v.showEmpty(PlaylistPresenter.PlaylistMode.AUDIO)
            v.hideFab()
        } else {
            v.showMedia(items, itemPresenter, PlaylistPresenter.PlaylistMode.AUDIO, playListener, removeListener, moveListener)
            v.showFab(object : PlaylistPresenter.PlayButtonClickListener {
                // The floating button always plays from the first song.
                override fun onPlayClicked() = play(0)
            })
        }
        updateSubtitle()
        v.refreshMenu()
    }

    /** The header: how many songs the playlist holds and how long they play. */
    private fun updateSubtitle() {
        // Songs count by durationInSeconds and any other media counts zero: songs of 180 and 240
        // seconds plus one other item give 3 items and 420 seconds.
        view?.updateSubtitle(items.size, items.sumOf { (it.media as? MusicSong)?.durationInSeconds ?: 0 })
    }

    private fun play(index: Int) {
        view?.onMediaLaunch(items.map { it.media }, index, null)
    }

    private val playListener = object : PlaylistPresenter.ItemPlayListener {
        // An item no longer in the list has index -1, which is raised to 0, so playback then
        // starts at the first song.
        override fun onPlayItem(item: PlaylistItem) = play(items.indexOf(item).coerceAtLeast(0))
    }

    private val removeListener = object : PlaylistPresenter.ItemRemoveListener {
        override fun onItemRemoved(item: PlaylistItem, showUndo: Boolean) {
            // Taken before removal, so the view and the undo both know the row the song had.
            val index = items.indexOf(item)
            audioPlaylistManager.removeFromPlaylist(item.media)
            if (appConfiguration.playbackMode == AppConfiguration.PlaybackMode.LOCAL_ONLY &&
                    audioPlaybackStateManager.isCurrentMediaList(items.mapNotNull { it.media.mediaUri })) {
                view?.onLocalItemRemoved(item.media)
            }
            items = audioPlaylistManager.playlistItems
            if (index >= 0) view?.notifyRemove(index)
            updateSubtitle()
            if (showUndo) {
                view?.showRemovedSnackbar(item.media, object : PlaylistPresenter.UndoClickListener {
                    override fun onUndoClicked() {
                        audioPlaylistManager.addToPlaylist(item.media, null)
                        if (index >= 0 && index < audioPlaylistManager.playlistItems.size) {
                            // The re-added song is moved from the end back to its old row:
                            // removing B from A, B, C and undoing gives size 3, so move(2, 1)
                            // restores A, B, C.
                            audioPlaylistManager.move(audioPlaylistManager.playlistItems.size - 1, index)
                        }
                        items = audioPlaylistManager.playlistItems
                        view?.undoRemove(index.coerceAtLeast(0), item.media)
                        present()
                    }
                })
            }
            // When the last song was removed, present swaps in the empty state.
            if (items.isEmpty()) present()
        }
    }

    private val moveListener = object : PlaylistPresenter.ItemMoveListener {
        override fun onItemMoved(fromIndex: Int, toIndex: Int) {
            audioPlaylistManager.move(fromIndex, toIndex)
            items = audioPlaylistManager.playlistItems
            view?.onReorder(fromIndex, toIndex)
        }
    }

    /** Removes every song; a playlist playing on the phone stops. */
    fun clear() {
        // Checked before clearing, because after clear there is no list left to compare.
        if (audioPlaybackStateManager.isCurrentMediaList(items.mapNotNull { it.media.mediaUri })) {
            view?.stopLocalPlayback()
        }
        audioPlaylistManager.clear()
        present()
    }

    /** Copies the playlist to the paired seat; unpaired, asks to pair first. */
    fun sync() {
        if (!pairingManager.isPaired()) {
            view?.showPairDialog()
            return
        }
        view?.showSyncing()
        // Runs on the io scheduler and reports on the main thread; detach disposes it, so no
        // result reaches a dropped view.
        disposable.add(addFavoritesRemote(items.map { it.media })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showSyncSuccess() }, { view?.showSyncError() }))
    }

    override fun onStateChanged(state: AudioPlaybackStateManager.State?, mediaUri: String?) {
        // Every row is redrawn, whatever state or URI arrived, and the redraw runs on the UI
        // executor.
        uiExecutor.execute { items.indices.forEach { view?.notifyItemStateChange(it) } }
    }

    override fun onMediaChanged(mediaUri: String?) {
        uiExecutor.execute { items.indices.forEach { view?.notifyItemStateChange(it) } }
    }
}
