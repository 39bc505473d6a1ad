/*
 * Drives the collapsed mini player strip by implementing the presenter's view interface, so the
 * presenter can push title, subtitle, artwork, progress and either play/pause or live TV channel
 * controls into one inflated layout. The init block inflates the layout into this group and caches
 * each child view. Each call that sets up controls (setPlaying, setPaused, showLiveTVControls)
 * runs checkVisibility, which makes the strip visible and notifies the registered listener only on
 * the change from hidden. hide makes the strip gone and notifies the listener on every call.
 * setToggleRotation and setCollapsedAlpha let an outside caller animate the strip while it expands
 * or collapses.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.util.NullObject
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.MusicPlayerProgressBar
import aero.panasonic.companion.view.widget.RemoteImageView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

class CollapsedMiniPlayerViewGroup(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs),
    CollapsedMiniPlayerPresenter.CollapsedMiniPlayerView {

    companion object {
        /**
         * Hours are printed even when zero, and minutes and seconds always take two digits: 65
         * seconds prints as "0:01:05" and 3725 seconds as "1:02:05".
         */
        private val MOVIE_SUBTITLE_FORMAT = PeriodFormatterBuilder()
            .printZeroAlways().appendHours()
            .appendSeparator(":").printZeroAlways().minimumPrintedDigits(2).appendMinutes()
            .appendSeparator(":").printZeroAlways().minimumPrintedDigits(2).appendSeconds()
            .toFormatter()
        /**
         * Hours are omitted when zero, and the separator goes with them: 65 seconds prints as
         * "01:05", while 3725 seconds still prints as "1:02:05".
         */
        private val TV_SUBTITLE_FORMAT = PeriodFormatterBuilder()
            .appendHours()
            .appendSeparator(":").printZeroAlways().minimumPrintedDigits(2).appendMinutes()
            .appendSeparator(":").printZeroAlways().minimumPrintedDigits(2).appendSeconds()
            .toFormatter()

        /**
         * Assigned at construction and again on unregister, so visibilityChangeListener is never
         * null and can be called without a check.
         */
        private val NULL_LISTENER = NullObject.create(VisibilityChangeListener::class.java)
    }

    interface VisibilityChangeListener {
        fun onPlayerHidden()

        fun onPlayerShown()
    }

    private val minimizedProgress: MusicPlayerProgressBar
    private val toggle: View
    private val minimizedCoverFrame: AspectRatioFrameLayout
    private val minimizedCover: RemoteImageView
    private val minimizedBackFrame: View
    private val minimizedBack: ImageView
    private val minimizedPlayPauseFrame: View
    private val minimizedPlayPause: ImageView
    private val minimizedTitle: TextView
    private val minimizedSubtitle: TextView

    /**
     * Starts false whatever visibility the layout gives, so the first control setup after
     * construction forces VISIBLE and fires onPlayerShown.
     */
    private var isShowing: Boolean = false
    private var visibilityChangeListener: VisibilityChangeListener = NULL_LISTENER
    private var collapsedViews: MutableList<View> = mutableListOf()

    init {
        // Inflating with this as the root attaches the children here before the lookups below;
        // each !! throws if the layout lacks that id.
        LayoutInflater.from(context).inflate(R.layout.pacm_mini_player_collapsed, this)

        minimizedProgress = findViewById<MusicPlayerProgressBar>(R.id.minimizedProgress)!!
        toggle = findViewById<View>(R.id.toggle)!!
        minimizedCoverFrame = findViewById<AspectRatioFrameLayout>(R.id.minimizedCoverFrame)!!
        minimizedCover = findViewById<RemoteImageView>(R.id.minimizedCover)!!
        minimizedBackFrame = findViewById<View>(R.id.minimizedBackFrame)!!
        minimizedBack = findViewById<ImageView>(R.id.minimizedBack)!!
        minimizedPlayPauseFrame = findViewById<View>(R.id.minimizedPlayPauseFrame)!!
        minimizedPlayPause = findViewById<ImageView>(R.id.minimizedPlayPause)!!
        minimizedTitle = findViewById<TextView>(R.id.minimizedTitle)!!
        minimizedSubtitle = findViewById<TextView>(R.id.minimizedSubtitle)!!

        collapsedViews = mutableListOf()
        // Views whose alpha follows setCollapsedAlpha.
        collapsedViews.add(minimizedCover)
        collapsedViews.add(minimizedTitle)
        collapsedViews.add(minimizedSubtitle)
        collapsedViews.add(minimizedBackFrame)
        collapsedViews.add(minimizedPlayPauseFrame)
        collapsedViews.add(minimizedProgress)
    }

    fun registerVisibilityChangeListener(visibilityChangeListener: VisibilityChangeListener) {
        this.visibilityChangeListener = visibilityChangeListener
    }

    fun unregisterVisibilityChangeListener() {
        this.visibilityChangeListener = NULL_LISTENER
    }

    override fun setTitle(title: String) {
        minimizedTitle.text = title
    }

    override fun setSubtitle(subtitle: String?) {
        minimizedSubtitle.text = subtitle
    }

    override fun setImage(media: Media) {
        // The frame's aspect ratio is picked from the same media as the image request, so the
        // frame's shape follows the type of media.
        minimizedCoverFrame.aspectRatioType = AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media)
        minimizedCover.setImageRequest(media)
    }

    /**
     * Shows the pause icon because a tap here pauses, and forces the frame visible in case
     * showLiveTVControls hid it.
     */
    override fun setPlaying(clickListener: () -> Unit) {
        minimizedPlayPause.setImageDrawable(
                (VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_pause))
        )
        minimizedPlayPauseFrame.setOnClickListener(
                View.OnClickListener { clickListener() })
        minimizedPlayPauseFrame.visibility = View.VISIBLE
        minimizedPlayPauseFrame.contentDescription = resources.getString(R.string.pacm_pause)
        checkVisibility()
    }

    /**
     * Unlike setPlaying, this leaves the frame's visibility as it was.
     */
    override fun setPaused(clickListener: () -> Unit) {
        minimizedPlayPause.setImageDrawable(
                (VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_play))
        )
        minimizedPlayPauseFrame.setOnClickListener(
                View.OnClickListener { clickListener() }
        )

        minimizedPlayPauseFrame.contentDescription = resources.getString(R.string.pacm_play)
        checkVisibility()
    }

    /**
     * Live TV reuses the back slot as channel down and the play/pause slot as channel up; a
     * boolean resource can hide the channel-up slot entirely.
     */
    override fun showLiveTVControls(clickListener: CollapsedMiniPlayerPresenter.LiveTVClickListener) {
        if (resources.getBoolean(R.bool.pacm_config_hide_small_miniplayer_ch_up)) {
            minimizedPlayPauseFrame.visibility = View.GONE
        } else {
            minimizedPlayPauseFrame.visibility = View.VISIBLE
            minimizedPlayPauseFrame.contentDescription = resources.getString(R.string.pacm_channel_up)
        }

        minimizedBack.setImageDrawable(
            VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_channel_down, R.color.pacm_player_icons)
        )

        minimizedPlayPause.setImageDrawable(
            VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_channel_up, R.color.pacm_player_icons)
        )


        // The icon view is made visible, while the content description and click listener go on
        // its surrounding frame.
        minimizedBack.visibility = View.VISIBLE
        minimizedBackFrame.contentDescription = resources.getString(R.string.pacm_channel_down)
        minimizedBackFrame.setOnClickListener(
            View.OnClickListener { clickListener.onPreviousChannelClicked() }
        )

        minimizedPlayPauseFrame.setOnClickListener(
            View.OnClickListener { clickListener.onNextChannelClicked() }
        )

        checkVisibility()
    }


    /**
     * Only the first call after construction or hide acts, so repeated control updates do not
     * notify the listener again.
     */
    private fun checkVisibility() {
        if (!isShowing) {
            visibility = View.VISIBLE
            isShowing = true
            visibilityChangeListener.onPlayerShown()
        }
    }

    /**
     * The bar's max also feeds setSubtitleElapsedTime, so it must be set before the remaining time
     * is shown.
     */
    override fun setDuration(duration: Int) {
        minimizedProgress.max = duration
    }

    override fun setElapsedTime(elapsedTime: Int) {
        minimizedProgress.progress = elapsedTime
    }

    override fun setSubtitleElapsedTime(elapsedTime: Int,
                                        elapsedTimeMode: CollapsedMiniPlayerPresenter.ElapsedTimeMode) {
        // Treats max and elapsedTime as seconds: max 3600 and elapsedTime 3535 leave 65 seconds,
        // which becomes 65000 ms.
        val remainingTimeMS: Long = ((minimizedProgress.max - elapsedTime) * 1000).toLong()
        minimizedSubtitle.text = Duration(remainingTimeMS)
                .toPeriod()
                .toString(
                        when (elapsedTimeMode) {
                            // Only TV_EPISODE uses the hour-less format; every other mode falls
                            // back to the movie format.
                            CollapsedMiniPlayerPresenter.ElapsedTimeMode.TV_EPISODE -> TV_SUBTITLE_FORMAT
                            else -> MOVIE_SUBTITLE_FORMAT
                        }
                )
    }

    override fun showLiveTVSubtitle() {
        minimizedSubtitle.setText(R.string.pacm_live)
    }

    fun setToggleRotation(rotation: Float) {
        toggle.rotation = rotation
    }

    /**
     * Only the views listed in init fade; the toggle and the cover frame keep their own alpha.
     */
    fun setCollapsedAlpha(alpha: Float) {
        collapsedViews.forEach {
            it.alpha = alpha
        }
    }

    /**
     * Notifies onPlayerHidden on every call, even when the strip is already hidden.
     */
    override fun hide() {
        visibility = View.GONE
        isShowing = false
        visibilityChangeListener.onPlayerHidden()
    }


}
