/*
 * Fills an attached continue-watching view with the media and progress of the latest playback.
 * Call attachView before present; if there is no playback media or no view, present does nothing.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.view.config.Module

class FeaturedContinueWatchingModulePresenter(private val playbackManager: PlaybackManager) :
        Module.Presenter<FeaturedContinueWatchingModulePresenter.ContinueWatchingView> {

    private var continueWatchingView: ContinueWatchingView? = null

    override fun attachView(v: ContinueWatchingView) {
        this.continueWatchingView = v
    }

    override fun present() {
        // Read again on every call, so each present shows the playback as it is at that moment.
        val playback = playbackManager.latestPlayback

        if (playback != null
                && playback.media != null) {
            val view = continueWatchingView
            view?.setMedia(playback.media)
            // The fraction is scaled to a percentage and truncated, so 0.456 becomes 45.
            view?.setProgress((playback.percentage * 100).toInt())
        }
    }

    override fun detachView() {
        this.continueWatchingView = null
    }

    override fun toString(): String {
        return "FeaturedContinueWatchingModulePresenter{}"
    }

    interface ContinueWatchingView {
        fun setMedia(media: Media)
        fun setProgress(progress: Int)
    }
}
