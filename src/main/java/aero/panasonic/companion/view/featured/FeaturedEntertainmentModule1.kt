/*
 * Builds a home-screen module that lists featured entertainment items and decides whether it
 * should appear at all. shouldDisplay runs the media query lazily and emits true only when it
 * returns at least one item, preferring rootCategory over categoryId. createView inflates the
 * container, which must be an EntertainmentVerticalGroup. The presenter, built from the same
 * arguments, loads the media and hands it to that view's showEntertainment. That method inflates
 * one row per item, labels the row by media type and wires a click that opens the detail screen.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.Magazine
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.LiveTVShow
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.RemoteImageView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import io.reactivex.Observable
import java.util.concurrent.Executor

class FeaturedEntertainmentModule1(
    private val mediaDao: MediaDao,
    private val categoryId: String?,
    private val rootCategory: String?,
    backgroundExecutor: Executor,
    uiExecutor: UiExecutor
) : FeaturedModule<FeaturedEntertainmentModulePresenter1, FeaturedEntertainmentModulePresenter1.EntertainmentView> {

    /**
     * Created from the same arguments; property initializers and init blocks run in declaration
     * order, so the presenter's own null check fires before the one below.
     */
    override val presenter = FeaturedEntertainmentModulePresenter1(
        mediaDao,
        categoryId,
        rootCategory,
        backgroundExecutor,
        uiExecutor
    )

    /**
     * At least one source is required; when rootCategory is null this makes categoryId non-null
     * for the !! in shouldDisplay.
     */
    init {
        if (categoryId == null && rootCategory == null) {
            throw IllegalArgumentException("categoryId or root category string required")
        }
    }

    override fun createView(context: Context): FeaturedEntertainmentModulePresenter1.EntertainmentView {
        // The null parent means the root's layout params are not applied here; the cast throws
        // ClassCastException if the layout's root is another view class.
        return LayoutInflater.from(context)
            .inflate(R.layout.pacm_featured_entertainment_container_1, null) as EntertainmentVerticalGroup
    }

    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {
        // fromCallable defers the DAO query until subscription, and no scheduler is set here, so
        // it runs on the subscribing thread.
        val entertainmentMedia = Observable.fromCallable {
            // rootCategory takes precedence when both are set, matching the order in the
            // presenter's present.
            if (rootCategory != null) {
                mediaDao.getMediaFromRootCategory(rootCategory)
            } else {
                mediaDao.getMediaForCategoryId(categoryId!!)
            }
        }

        // An empty list, for example, becomes a single false emission.
        return entertainmentMedia.map { it.isNotEmpty() }
    }

    override fun toString() = "HomeEntertainmentModule1{}"


    /**
     * Layout inflation calls this (Context, AttributeSet) constructor, since neither parameter has
     * a default.
     */
    class EntertainmentVerticalGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
    ) : LinearLayout(context, attrs), FeaturedEntertainmentModulePresenter1.EntertainmentView {

        /**
         * Assigned in onFinishInflate; calling showEntertainment before inflation finishes throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var entertainmentContent: LinearLayout

        private val inflater = LayoutInflater.from(context)

        override fun onFinishInflate() {
            super.onFinishInflate()
            entertainmentContent = findViewById<LinearLayout>(R.id.entertainmentContent)!!
        }

        /**
         * Rows are appended to existing children with nothing removed first, so each call adds
         * mediaList.size more rows.
         */
        override fun showEntertainment(mediaList: List<Media>, categoryId: String?) {
            mediaList.forEach {
                entertainmentContent.addView(buildEntertainmentView(inflater, this, it, categoryId))
            }
        }

        private fun buildEntertainmentView(inflater: LayoutInflater, parent: ViewGroup, media: Media, categoryId: String?): View {
            // attachToRoot is false so the row gets this group's layout params without being added
            // here; the caller adds it to entertainmentContent.
            val view = inflater.inflate(R.layout.pacm_featured_entertainment_item_1, parent, false)

            val holder = EntertainmentItemViewHolder(view)
            // The box art frame's aspect ratio depends on the media's type.
            holder.boxArtFrame.aspectRatioType = AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media)

            holder.boxArt.setImageRequest(media)
            // The media is kept in the tag so the shared click lambda reads it back; a tag that is
            // not Media makes the click do nothing.
            holder.root.tag = media
            holder.root.setOnClickListener { root ->
                val tagMedia = root.tag as? Media ?: return@setOnClickListener
                val context = root.context
                // newIntent can return null for media with no detail screen; then only a short
                // toast appears and no activity starts.
                val intent = MediaDetailActivity.newIntent(context, tagMedia, categoryId, MediaDetailPresenter.Type.NORMAL) ?: run {
                    Toast.makeText(context, R.string.pacm_dev_not_implemented, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                context.startActivity(intent)
            }

            // Each supported type sets the type label, title, subtitle and "all" label; any other
            // type throws, which stops the loop in showEntertainment and leaves the rows already
            // added.
            when (media) {
                is Movie -> {
                    // The second destructured component is used as the title.
                    val (_, title) = media
                    holder.type.setText(R.string.pacm_hei_feature_movie)
                    holder.title.text = title
                    // Subtitle is cleared so this row shows no subtitle text.
                    holder.subtitle.text = null
                    holder.all.setText(R.string.pacm_hei_all_movies)
                }
                is TVSeason -> {
                    val (_, title) = media
                    holder.type.setText(R.string.pacm_hei_feature_tv_show)
                    holder.title.text = title
                    holder.subtitle.text = null
                    holder.all.setText(R.string.pacm_hei_all_tv_shows)
                    holder.all.setOnClickListener {
                        Toast.makeText(context, R.string.pacm_clicked_all_tv_series, Toast.LENGTH_SHORT).show()
                    }
                }
                is TVEpisode -> {
                    val (_, title) = media
                    holder.type.setText(R.string.pacm_hei_feature_tv_show)
                    holder.title.text = title
                    holder.subtitle.text = null
                    holder.all.setText(R.string.pacm_hei_all_tv_shows)
                }
                is MusicAlbum -> {
                    holder.type.setText(R.string.pacm_hei_feature_music)
                    holder.title.text = media.title
                    // Albums show the artist as their subtitle.
                    holder.subtitle.text = media.artist
                    holder.all.setText(R.string.pacm_hei_all_music)
                    holder.all.setOnClickListener {
                        Toast.makeText(context, R.string.pacm_clicked_all_music, Toast.LENGTH_SHORT).show()
                    }
                }
                is Magazine -> {
                    val (_, title) = media
                    holder.type.setText(R.string.pacm_hei_feature_magazine)
                    holder.title.text = title
                    holder.subtitle.text = null
                    holder.all.setText(R.string.pacm_hei_all_magazines)
                    holder.all.setOnClickListener {
                        Toast.makeText(context, R.string.pacm_clicked_all_magazines, Toast.LENGTH_SHORT).show()
                    }
                }
                is LiveTVShow -> {
                    holder.type.setText(R.string.pacm_hei_feature_live_tv_show)
                    holder.title.text = media.title
                    // Live shows use the rating description as their subtitle.
                    holder.subtitle.text = media.ratingDescription
                    holder.all.setText(R.string.pacm_hei_all_live_tv_shows)
                    holder.all.setOnClickListener {
                        Toast.makeText(context, R.string.pacm_clicked_all_live_tv_shows, Toast.LENGTH_SHORT).show()
                    }
                }
                is RadioCategory -> {
                    // The second component gives the title and the fifth gives the subtitle.
                    val (_, title, _, _, subTitle) = media
                    holder.type.setText(R.string.pacm_hei_feature_radio_category)
                    holder.title.text = title
                    holder.subtitle.text = subTitle
                    holder.all.setText(R.string.pacm_hei_all_radio_category)
                    holder.all.setOnClickListener {
                        Toast.makeText(view.context, R.string.pacm_clicked_all_live_tv_shows, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> throw IllegalStateException("Media type ${media.javaClass.name} is not supported in featured data")
            }

            return view
        }

        /**
         * Every lookup uses !!, so an item layout missing any of these ids fails as soon as the
         * holder is built.
         */
        inner class EntertainmentItemViewHolder(view: View) {
            val boxArtFrame: AspectRatioFrameLayout = view.findViewById<AspectRatioFrameLayout>(R.id.boxArtFrame)!!
            val boxArt: RemoteImageView = view.findViewById<RemoteImageView>(R.id.boxArt)!!
            val type: TextView = view.findViewById<TextView>(R.id.type)!!
            val title: TextView = view.findViewById<TextView>(R.id.title)!!
            val subtitle: TextView = view.findViewById<TextView>(R.id.subTitle)!!
            val all: TextView = view.findViewById<TextView>(R.id.all)!!
            val root: View = view.findViewById<View>(R.id.root)!!
        }
    }
}
