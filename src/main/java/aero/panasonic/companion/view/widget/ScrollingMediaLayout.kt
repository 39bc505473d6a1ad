/*
 * Shows a horizontally scrolling row of media items, sized so part of the next item peeks in. The
 * outer RecyclerView keeps the collaborators it gets in its constructor and sets a horizontal
 * linear layout manager once inflated. On each setMedia call it works out an item width from the
 * screen and builds a new Adapter. The Adapter owns one MediaItemPresenter1 and hands it every
 * bound row, together with the category id, a default subtitle formatter, a click delegate and the
 * caller's CompositeDisposable.
 */
package aero.panasonic.companion.view.widget

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.ItemViewModel
import aero.panasonic.companion.view.entertainment.MediaClickDelegate
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1
import aero.panasonic.companion.view.entertainment.MediaItemView1
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.entertainment.MediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.Executor

class ScrollingMediaLayout : RecyclerView {

    private val appConfiguration: AppConfiguration
    private val favoritesConfiguration: FavoritesConfiguration
    private val playbackManager: PlaybackManager
    private val backgroundExecutor: Executor
    private val uiExecutor: UiExecutor
    private val mediaLauncherFactory: MediaLauncherFactory
    private val addFavorite: AddFavorite
    private val removeFavorite: RemoveFavorite
    private val isFavorite: IsFavorite

    /**
     * This eleven-argument constructor is the only one, so whatever creates the view must pass
     * every collaborator along with the context and attributes.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        appConfiguration: AppConfiguration,
        favoritesConfiguration: FavoritesConfiguration,
        playbackManager: PlaybackManager,
        backgroundExecutor: Executor,
        uiExecutor: UiExecutor,
        mediaLauncherFactory: MediaLauncherFactory,
        addFavorite: AddFavorite,
        removeFavorite: RemoveFavorite,
        isFavorite: IsFavorite
    ) : super(context, attrs) {
        this.appConfiguration = appConfiguration
        this.favoritesConfiguration = favoritesConfiguration
        this.playbackManager = playbackManager
        this.backgroundExecutor = backgroundExecutor
        this.uiExecutor = uiExecutor
        this.mediaLauncherFactory = mediaLauncherFactory
        this.addFavorite = addFavorite
        this.removeFavorite = removeFavorite
        this.isFavorite = isFavorite
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set after inflation finishes so the row lays out left to right, not reversed, before any
        // adapter is attached.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Each call replaces any previous adapter with a fresh one, dropping earlier items. The
     * disposable is only passed on, so the caller stays responsible for clearing it.
     */
    fun setMedia(
        media: List<ItemViewModel>,
        categoryId: String?,
        disposable: CompositeDisposable
    ) {
        // One is subtracted from the configured cell count so that, with the 0.75 below, the row
        // shows that many cells minus one plus three quarters of another.
        val columnsCount: Int =
            resources.getInteger(R.integer.pacm_entertainment_item_cell_count) - 1
        // The item width is based on the default display's full size in pixels, not on this view's
        // own width.
        val display: Display =
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val displaySize = Point()
        display.getSize(displaySize)
        // Leave room for a partial item so the row visibly scrolls
        val itemWidth: Int = (displaySize.x / (0.75 + columnsCount)).toInt()

        val adapter = Adapter(
            itemWidth = itemWidth,
            appConfiguration = appConfiguration,
            favoritesConfiguration = favoritesConfiguration,
            playbackManager = playbackManager,
            backgroundExecutor = backgroundExecutor,
            uiExecutor = uiExecutor,
            mediaLauncher = mediaLauncherFactory.create(context),
            categoryId = categoryId,
            addFavorite = addFavorite,
            removeFavorite = removeFavorite,
            isFavorite = isFavorite,
            disposable = disposable
        )
        // The adapter is attached before its items are set, so the notifyDataSetChanged inside
        // setItems reaches this RecyclerView.
        this.adapter = adapter
        adapter.setItems(media)
    }

    /**
     * A plain holder that keeps no fields; binding works through the item view, cast to
     * MediaItemView1.
     */
    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Parameters without val are used only to build the presenter and click delegate and are not
     * kept as fields.
     */
    private class Adapter(
        private val itemWidth: Int,
        appConfiguration: AppConfiguration,
        favoritesConfiguration: FavoritesConfiguration,
        playbackManager: PlaybackManager,
        backgroundExecutor: Executor,
        uiExecutor: UiExecutor,
        mediaLauncher: MediaLauncher,
        private val categoryId: String?,
        addFavorite: AddFavorite,
        removeFavorite: RemoveFavorite,
        isFavorite: IsFavorite,
        private val disposable: CompositeDisposable
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * One presenter instance is shared by all rows, and each bind passes it that row's view
         * and item.
         */
        private val presenter = MediaItemPresenter1(
            appConfiguration = appConfiguration,
            favoritesConfiguration = favoritesConfiguration,
            playbackManager = playbackManager,
            backgroundExecutor = backgroundExecutor,
            uiExecutor = uiExecutor,
            addFavorite = addFavorite,
            removeFavorite = removeFavorite,
            isFavorite = isFavorite
        )

        private var items: List<ItemViewModel> = emptyList()
        private val subtitleFormatter: MediaSubtitleFormatter = DefaultMediaSubtitleFormatter()
        private val mediaClickDelegate: MediaClickDelegate =
            DefaultMediaClickDelegate(MediaDetailPresenter.Type.NORMAL, mediaLauncher)

        /**
         * Swaps in the whole list and rebinds every row, with no per-item diffing.
         */
        fun setItems(items: List<ItemViewModel>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The layout's root must be a MediaItemView1, or this cast throws ClassCastException.
            // onBindViewHolder casts again on the same assumption.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pacm_media_item_1, parent, false) as MediaItemView1

            (view.findViewById<View>(R.id.overflow) as ImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(
                    parent.context,
                    R.drawable.pacm_ic_overflow,
                    R.color.pacm_black_54
                )
            )
            // layoutParams is non-null because inflating with the parent and attachToRoot false
            // builds params from the parent. Fixing the width gives each cell the size computed in
            // setMedia.
            val layoutParams = view.layoutParams
            layoutParams.width = itemWidth

            val leftPadding = 0
            val rightPadding =
                parent.context.resources.getDimensionPixelOffset(R.dimen.pacm_media_detail_padding1)
            // The right padding comes from a dimension resource in pixels, while the top padding
            // is a raw 10 pixels with no density scaling.
            val topPadding = 10
            val bottomPadding = 0
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)

            return ViewHolder(
                view
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The position indexes items directly, so the list must only change through setItems,
            // or a stale position could fall out of range.
            presenter.present(
                (holder.itemView as MediaItemView1),
                items[position],
                categoryId,
                subtitleFormatter,
                mediaClickDelegate,
                disposable
            )
        }

        /**
         * The last position reports its own view type, so RecyclerView pools its holder apart from
         * the others. With a single item, position 0 counts as the end.
         */
        override fun getItemViewType(position: Int): Int = if (position != itemCount - 1) {
            VIEW_TYPE_STANDARD
        } else {
            VIEW_TYPE_END
        }

        override fun getItemCount(): Int = items.size

        companion object {
            private const val VIEW_TYPE_STANDARD = 0
            private const val VIEW_TYPE_END = 1
        }
    }
}
