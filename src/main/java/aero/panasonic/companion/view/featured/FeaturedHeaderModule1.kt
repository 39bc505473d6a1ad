/*
 * Shows a featured header block that plays a movie or a live TV show. The module creates one
 * presenter from the media DAO and the two executors. createView inflates the header layout and
 * returns its root as a HeaderView. The presenter then drives that view through the
 * HeaderModuleView calls: the main image, the play button's click, and which one of two content
 * panels is shown.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.LiveTVShow
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.widget.RemoteImageView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import java.util.concurrent.Executor

class FeaturedHeaderModule1 (
    mediaDao: MediaDao,
    backgroundExecutor: Executor,
    foregroundExecutor: Executor
) : FeaturedModule<FeaturedHeaderModulePresenter1, FeaturedHeaderModulePresenter1.HeaderModuleView> {

    /**
     * Built once when the module is constructed, so every view from createView shares this
     * presenter.
     */
    override val presenter = FeaturedHeaderModulePresenter1(mediaDao, backgroundExecutor, foregroundExecutor)

    override fun createView(context: Context): FeaturedHeaderModulePresenter1.HeaderModuleView {
        val inflater = LayoutInflater.from(context)
        // The root of the layout must be a HeaderView, or the cast throws ClassCastException. With
        // a null parent, the root's layout params from XML are not applied.
        return inflater.inflate(R.layout.pacm_featured_header_1, null) as HeaderView
    }

    override fun toString(): String {
        return "HomeHeaderModule1{}"
    }

    /**
     * The (Context, AttributeSet) constructor is what XML inflation calls.
     */
    class HeaderView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), FeaturedHeaderModulePresenter1.HeaderModuleView {

        private lateinit var image: RemoteImageView
        private lateinit var playButton: View

        private lateinit var movieImage: RemoteImageView
        private lateinit var movieTitle: TextView
        private lateinit var movieType: TextView
        private lateinit var movieContent: View

        private lateinit var liveTVImage: RemoteImageView
        private lateinit var liveTVTitle: TextView
        private lateinit var liveTVType: TextView
        private lateinit var liveTVContent: View

        /**
         * The lateinit fields are unset until this runs. Each !! throws if the layout lacks that
         * id, so all ten ids must be present.
         */
        override fun onFinishInflate() {
            super.onFinishInflate()
            image = findViewById<RemoteImageView>(R.id.image)!!
            playButton = findViewById<View>(R.id.playButton)!!
            movieContent = findViewById<View>(R.id.movieContent)!!
            movieImage = findViewById<RemoteImageView>(R.id.movieLogo)!!
            movieTitle = findViewById<TextView>(R.id.movieTitle)!!
            movieType = findViewById<TextView>(R.id.movieType)!!
            liveTVContent = findViewById<View>(R.id.liveTVContent)!!
            liveTVImage = findViewById<RemoteImageView>(R.id.liveTVImage)!!
            liveTVTitle = findViewById<TextView>(R.id.liveTVTitle)!!
            liveTVType = findViewById<TextView>(R.id.liveTVType)!!
        }

        override fun setImage(media: Media?) {
            image.setImageRequest(media)
        }

        override fun setOnClick(media: Media?) {
            // Each call replaces the earlier listener, which keeps the media passed at that time.
            // A null media passes a null title into the format string.
            playButton.setOnClickListener { Toast.makeText(context, context.getString(R.string.pacm_play_title, media?.title), Toast.LENGTH_SHORT).show() }
        }

        override fun displayMovieHeader(media: Media?) {
            // A safe cast is used, so non-Movie media leaves the title and summary null. The image
            // request still gets the original media.
            val movie = media as? Movie
            movieImage.setImageRequest(media)
            movieTitle.text = movie?.title
            movieType.text = movie?.summary
            // Only one panel is visible at a time: each display method shows its own panel and
            // hides the other.
            movieContent.visibility = View.VISIBLE
            liveTVContent.visibility = View.GONE
        }

        override fun displayLiveTVHeader(media: Media?) {
            val liveTVShow = media as? LiveTVShow
            liveTVImage.setImageRequest(media)
            liveTVTitle.text = liveTVShow?.title
            liveTVType.text = liveTVShow?.summary
            movieContent.visibility = View.GONE
            liveTVContent.visibility = View.VISIBLE
        }
    }
}
