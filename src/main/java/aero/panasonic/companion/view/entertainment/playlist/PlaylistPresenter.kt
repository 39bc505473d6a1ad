/*
 * Defines the playlist screen's presenter and its view contract, with one-method listener
 * interfaces that carry row taps, swipes, drags, undo presses and play-all presses from the view
 * back to the code that owns the list.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playlist.PlaylistItem

/**
 * The presenter of a playlist screen and the types it talks through.
 */
interface PlaylistPresenter {

    enum class PlaylistMode { AUDIO, VIDEO }

    interface PlaylistView {
        fun showEmpty(mode: PlaylistMode)
        fun showMedia(items: List<PlaylistItem>, itemPresenter: PlaylistItemPresenter, playlistMode: PlaylistMode,
                      itemPlayListener: ItemPlayListener, itemRemoveListener: ItemRemoveListener, itemMoveListener: ItemMoveListener)
        fun showRemovedSnackbar(media: Media, undoClickListener: UndoClickListener)
        fun undoRemove(index: Int, media: Media)
        fun notifyRemove(index: Int)
        fun showFab(clickListener: PlayButtonClickListener)
        fun hideFab()
        fun notifyItemStateChange(index: Int)
        fun refreshMenu()
        fun onMediaLaunch(mediaList: List<Media>, index: Int, categoryId: String?)
        fun showSyncing()
        fun showSyncSuccess()
        fun showSyncError()
        fun showPairDialog()
        fun stopLocalPlayback()
        fun onLocalItemRemoved(media: Media)
        fun onReorder(startIndex: Int, newIndex: Int)
        fun updateSubtitle(itemCount: Int, durationInSeconds: Int)
    }

    interface ItemPlayListener {
        fun onPlayItem(item: PlaylistItem)
    }

    interface ItemRemoveListener {
        /**
         * showUndo tells whether the removal should offer an undo: the row swipe in
         * PlaylistViewGroup passes true, and the overflow "remove" in the video playlist passes
         * false.
         */
        fun onItemRemoved(item: PlaylistItem, showUndo: Boolean)
    }

    interface ItemMoveListener {
        /**
         * Called after the view has already moved the row in its own list, and it can be called
         * several times during one drag, once for each change of target row.
         */
        fun onItemMoved(fromIndex: Int, toIndex: Int)
    }

    interface UndoClickListener {
        fun onUndoClicked()
    }

    interface PlayButtonClickListener {
        fun onPlayClicked()
    }

    fun attach(view: PlaylistView)
    fun detach()
    fun present()
}
