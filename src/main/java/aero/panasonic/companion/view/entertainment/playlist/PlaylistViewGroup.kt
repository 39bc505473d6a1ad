/*
 * A FrameLayout that inflates the playlist layout and switches between a RecyclerView of rows, an
 * empty-state text and a floating play button. Rows are filled by the PlaylistItemPresenter passed
 * to showMedia, which also wires their listeners. Swipes and drags go through ItemTouchHelper into
 * the private Adapter, which reports them to the listeners given with the items. A swiped row
 * leaves the list only when the owner calls notifyRemove, and undoRemove puts back the last row
 * removed that way.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playlist.PlaylistItem
import aero.panasonic.companion.view.widget.RemoteImageView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

/**
 * The playlist list: rows that can be dragged to reorder and swiped away, an empty message, and a
 * play-all button.
 */
class PlaylistViewGroup(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val recycler: RecyclerView
    private val empty: TextView
    private val fab: FloatingActionButton
    private val adapter = Adapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.pacm_playlist, this, true)
        recycler = findViewById<RecyclerView>(R.id.playlist_recycler)!!
        empty = findViewById<TextView>(R.id.playlist_empty)!!
        fab = findViewById<FloatingActionButton>(R.id.playlist_fab)!!
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        // Drag is allowed up and down and swipe in both horizontal directions; the callback only
        // forwards positions to the adapter, which decides what changes.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // adapterPosition can be -1 (RecyclerView.NO_POSITION) while a row is being laid
                // out; move drops such calls.
                adapter.move(from.adapterPosition, to.adapterPosition)
                return true
            }

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                // This only reports the swipe; the item stays in the adapter's list until
                // notifyRemove, so the owner decides whether the row really goes.
                adapter.remove(holder.adapterPosition)
            }
        }).attachToRecyclerView(recycler)
    }

    fun showEmpty(mode: PlaylistPresenter.PlaylistMode) {
        // Clearing with a null presenter makes onBindViewHolder bind nothing and drops the
        // previous listeners.
        adapter.setItems(emptyList(), null, null, null, null)
        recycler.visibility = View.GONE
        empty.visibility = View.VISIBLE
        empty.setText(if (mode == PlaylistPresenter.PlaylistMode.AUDIO) R.string.pacm_audio_playlist_empty else R.string.pacm_video_playlist_empty)
    }

    fun showMedia(items: List<PlaylistItem>, itemPresenter: PlaylistItemPresenter, playlistMode: PlaylistPresenter.PlaylistMode,
                  itemPlayListener: PlaylistPresenter.ItemPlayListener, itemRemoveListener: PlaylistPresenter.ItemRemoveListener,
                  itemMoveListener: PlaylistPresenter.ItemMoveListener) {
        empty.visibility = View.GONE
        recycler.visibility = View.VISIBLE
        adapter.setItems(items, itemPresenter, itemPlayListener, itemRemoveListener, itemMoveListener)
    }

    fun showRemovedSnackbar(media: Media, undoClickListener: PlaylistPresenter.UndoClickListener) {
        // A null title is shown as an empty string; tapping Undo only calls the listener, and the
        // row comes back when the owner calls undoRemove.
        Snackbar.make(this, context.getString(R.string.pacm_removed_from_playlist, media.title ?: ""), Snackbar.LENGTH_LONG)
                .setAction(R.string.pacm_undo) { undoClickListener.onUndoClicked() }
                .show()
    }

    fun undoRemove(index: Int) {
        // Works only after notifyRemove, since restore reinserts the item that removed() kept.
        adapter.restore(index)
    }

    fun notifyRemove(index: Int) {
        adapter.removed(index)
    }

    fun showFab(clickListener: PlaylistPresenter.PlayButtonClickListener) {
        fab.visibility = View.VISIBLE
        fab.setOnClickListener { clickListener.onPlayClicked() }
    }

    fun hideFab() {
        fab.visibility = View.GONE
    }

    fun notifyItemsChanged() {
        // Rebinds all rows, running present again for each one.
        adapter.refreshStates()
    }

    /**
     * One row view that is also the PlaylistItemView the presenter writes into, so a bind writes
     * straight into this holder's views.
     */
    private class Row(view: View) : RecyclerView.ViewHolder(view), PlaylistItemPresenter.PlaylistItemView {
        private val image: RemoteImageView = view.findViewById<RemoteImageView>(R.id.playlist_item_image)!!
        private val title: TextView = view.findViewById<TextView>(R.id.playlist_item_title)!!
        private val subtitle: TextView = view.findViewById<TextView>(R.id.playlist_item_subtitle)!!
        private val state: TextView = view.findViewById<TextView>(R.id.playlist_item_state)!!
        private val overflow: ImageView = view.findViewById<ImageView>(R.id.playlist_item_overflow)!!

        override fun setImage(media: Media) = image.setImageRequest(media)
        override fun setTitle(title: String?) { this.title.text = title }
        override fun setSubtitle(subtitle: String?) { this.subtitle.text = subtitle }

        /**
         * Only the state picks the text; INACTIVE shows the pacm_empty string, and mode does not
         * change the result.
         */
        override fun setState(state: PlaylistItemPresenter.State, mode: PlaylistItemPresenter.Mode) {
            this.state.setText(when (state) {
                PlaylistItemPresenter.State.PLAYING -> R.string.pacm_playing
                PlaylistItemPresenter.State.PAUSED -> R.string.pacm_paused
                PlaylistItemPresenter.State.INACTIVE -> R.string.pacm_empty
            })
        }

        /**
         * The popup menu is built again on every tap of the overflow icon.
         */
        override fun setOverflowClickListener(listener: PlaylistItemPresenter.OverflowClickListener) {
            overflow.setOnClickListener { v ->
                PopupMenu(v.context, v).apply {
                    // Item id 1 is "play now" and id 2 is "remove"; the click handler checks only
                    // for 1, so any other id is treated as remove.
                    menu.add(0, 1, 0, R.string.pacm_play_now)
                    menu.add(0, 2, 1, R.string.pacm_remove_from_playlist)
                    setOnMenuItemClickListener {
                        if (it.itemId == 1) listener.onPlayNowClicked() else listener.onRemoveClicked()
                        // Returning true marks the menu click as handled.
                        true
                    }
                }.show()
            }
        }

        override fun setItemClickListener(listener: PlaylistItemPresenter.ItemClickListener) {
            itemView.setOnClickListener { listener.onItemClicked() }
        }
    }

    /**
     * Holds its own copy of the rows and the listeners from the last setItems call, plus the one
     * item most recently removed, kept for undo.
     */
    private class Adapter : RecyclerView.Adapter<Row>() {
        private var items: MutableList<PlaylistItem> = ArrayList()
        private var presenter: PlaylistItemPresenter? = null
        private var playListener: PlaylistPresenter.ItemPlayListener? = null
        private var removeListener: PlaylistPresenter.ItemRemoveListener? = null
        private var moveListener: PlaylistPresenter.ItemMoveListener? = null
        /**
         * Only one removed item is kept: a second removal before an undo replaces it.
         */
        private var lastRemoved: PlaylistItem? = null

        fun setItems(items: List<PlaylistItem>, presenter: PlaylistItemPresenter?, play: PlaylistPresenter.ItemPlayListener?,
                     remove: PlaylistPresenter.ItemRemoveListener?, move: PlaylistPresenter.ItemMoveListener?) {
            // A new ArrayList, so moves and removals here don't change the caller's list.
            this.items = ArrayList(items)
            this.presenter = presenter
            playListener = play
            removeListener = remove
            moveListener = move
            // Redraws everything, because both the whole list and the listeners may have changed.
            notifyDataSetChanged()
        }

        fun move(from: Int, to: Int) {
            if (from < 0 || to < 0) return
            // Example: with items [A, B, C], move(0, 2) calls removeAt(0), which returns A and
            // leaves [B, C]; add(2, A) then gives [B, C, A].
            items.add(to, items.removeAt(from))
            notifyItemMoved(from, to)
            // The owner hears of the move only after the local list and the view have already
            // changed.
            moveListener?.onItemMoved(from, to)
        }

        fun remove(position: Int) {
            // Out-of-range positions, such as -1 for a row with no adapter position, are ignored.
            if (position in items.indices) {
                removeListener?.onItemRemoved(items[position], true)
            }
        }

        fun removed(position: Int) {
            if (position in items.indices) {
                // Kept for restore while the view animates the row away.
                lastRemoved = items.removeAt(position)
                notifyItemRemoved(position)
            }
        }

        fun restore(index: Int) {
            // Does nothing when no removed item is pending; clearing it turns a second undo into a
            // no-op.
            val item = lastRemoved ?: return
            lastRemoved = null
            // add accepts 0 to size inclusive, and an index taken from the same list before the
            // removal falls in that range.
            items.add(index, item)
            notifyItemInserted(index)
        }

        fun refreshStates() = notifyDataSetChanged()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Row(LayoutInflater.from(parent.context).inflate(R.layout.pacm_playlist_item, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            // With no presenter, as after showEmpty, rows stay unbound.
            val p = presenter ?: return
            // The listeners come from the same setItems call as the presenter, and showMedia
            // passes non-null ones.
            p.present(holder, items[position], playListener!!, removeListener!!)
        }
    }
}
