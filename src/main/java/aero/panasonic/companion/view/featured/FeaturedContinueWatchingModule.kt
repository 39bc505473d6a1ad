/*
 * Supplies the featured-screen module that lets a user resume their latest playback. shouldDisplay
 * decides whether it appears by checking PlaybackManager's latest playback and confirming the
 * media still resolves through MediaDao. createView inflates a ContinueWatchingLayout, which the
 * shared presenter then fills with title, image and progress. A tap on the layout's frame opens
 * the media player for that media.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.player.MediaPlayerActivity
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.RemoteImageView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import io.reactivex.Observable

class FeaturedContinueWatchingModule(
        private val playbackManager: PlaybackManager,
        private val mediaDao: MediaDao) :
        FeaturedModule<FeaturedContinueWatchingModulePresenter, FeaturedContinueWatchingModulePresenter.ContinueWatchingView> {

    /**
     * Built once per module and reads from the same playbackManager that shouldDisplay checks, so
     * both see the same latest playback.
     */
    override val presenter: FeaturedContinueWatchingModulePresenter = FeaturedContinueWatchingModulePresenter(playbackManager)


    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {
        // Playback is resumable only when it has media and a percentage below 1: a percentage of
        // 0.4 qualifies, while a finished 1.0 does not.
        val playback = playbackManager.latestPlayback

        // Only show the module if the last played / current media is valid
        val shouldShow = if (playback?.media != null && playback.percentage < 1) {
            // The lookup runs only when subscribed; its result is replaced by true, and any
            // exception it throws turns into false.
            Observable.fromCallable {
                mediaDao.getMediaDetail(playback.media.mediaUri)
            }
                    .map { true }
                    .onErrorReturnItem(false)
        } else {
            Observable.just(false)
        }

        return shouldShow
    }

    override fun createView(context: Context): FeaturedContinueWatchingModulePresenter.ContinueWatchingView {
        // The cast needs the layout's root to be a ContinueWatchingLayout, or it throws
        // ClassCastException.
        return LayoutInflater.from(context).inflate(R.layout.pacm_featured_continue_watching, null) as ContinueWatchingLayout
    }

    override fun toString(): String {
        return "HomeContinueWatchingModule{}"
    }

    class ContinueWatchingLayout(context: Context, attrs: AttributeSet) :
            AspectRatioFrameLayout(context, attrs),
            FeaturedContinueWatchingModulePresenter.ContinueWatchingView {

        private lateinit var mediaTitle: TextView
        private lateinit var frame: View
        private lateinit var mediaProgress: View
        private lateinit var mediaImage: RemoteImageView

        init {
            tag = "0.75"
        }

        override fun onFinishInflate() {
            super.onFinishInflate()

            // The non-null assertions make a layout without any of these ids fail here, at
            // inflation, instead of on first use.
            mediaTitle = findViewById<TextView>(R.id.mediaTitle)!!
            frame = findViewById<View>(R.id.frame)!!
            mediaProgress = findViewById<View>(R.id.mediaProgress)!!
            mediaImage = findViewById<RemoteImageView>(R.id.mediaImage)!!
        }

        override fun setMedia(media: Media) {
            mediaTitle.text = media.title
            mediaImage.setImageRequest(media, true)

            // Each call replaces the listener, so a tap always opens the media set most recently.
            frame.setOnClickListener { view ->
                val context = view.context
                val intent = MediaPlayerActivity.newIntent(context, media.mediaUri, null, false)

                // newIntent may return null, and then a short toast is shown instead of starting
                // the player.
                if (intent == null) {
                    Toast.makeText(context, R.string.pacm_dev_not_implemented, Toast.LENGTH_SHORT).show()
                } else {
                    context.startActivity(intent)
                }
            }
        }

        /**
         * Uses the progress value as the bar's LinearLayout weight, so 40 takes 40 weight units
         * against its siblings; requestLayout applies the new weight.
         */
        override fun setProgress(progress: Int) {
            (mediaProgress.layoutParams as LinearLayout.LayoutParams).weight = progress.toFloat()
            mediaProgress.requestLayout()
        }
    }
}
