/*
 * Connects the mini player views to their presenters for the lifetime of a host activity. On
 * creation, it attaches the banner ad presenter and the audio selector and playback location
 * delegates at once. It then waits for a media player to be provided before attaching the main
 * presenter. That presenter's view callbacks attach the collapsed or expanded sub-presenter and
 * show or hide the chrome. The starting media and type come from the activity intent, volume keys
 * go to the presenter while a seatback is paired, and destruction detaches everything.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.advertising.AdPresenter
import aero.panasonic.companion.view.chrome.ChromeDelegate
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.player.MediaPlayerProvider
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import org.slf4j.LoggerFactory

class MiniPlayerDelegate(
        internal val activity: AppCompatActivity,
        internal val miniPlayerViewGroup: MiniPlayerViewGroup,
        internal val presenter: MiniPlayerPresenter,
        private val audioSelectorDelegate: AudioSelectorDelegate,
        private val playbackLocationDelegate: PlaybackLocationDelegate,
        private val mediaPlayerProviderFactory: MediaPlayerProviderFactory,
        internal val chromeDelegate: ChromeDelegate,
        advertisingManager: AdvertisingManager,
        networkDao: NetworkDao
) : ActivityDelegate {
    private val adPresenter: AdPresenter

    /**
     * Banner size is read from integer resources and stays fixed for the delegate's lifetime.
     */
    init {
        val width = activity.resources.getInteger(R.integer.pacm_banner_width)
        val height = activity.resources.getInteger(R.integer.pacm_banner_height)
        adPresenter = AdPresenter(advertisingManager, width, height, networkDao)
    }

    override fun onCreate() {
        val expandedMiniPlayerViewGroup = miniPlayerViewGroup.expandedMiniPlayerViewGroup
        // The expanded view group must implement AdPresenterView; otherwise this cast throws and
        // creation fails.
        adPresenter.attach(expandedMiniPlayerViewGroup as AdPresenter.AdPresenterView)
        // The close button must exist in the expanded layout or the !! throws. Tapping it hides
        // the ad at the user's request.
        expandedMiniPlayerViewGroup.findViewById<View>(R.id.bannerCloseBtn)!!.setOnClickListener({
            adPresenter.explicitlyHideAd()
        })
        miniPlayerViewGroup.setAudioSelectorDelegate(audioSelectorDelegate)
        miniPlayerViewGroup.setPlaybackLocationDelegate(playbackLocationDelegate)

        // The presenter is attached only inside the success callback. Until the player is ready,
        // or if onError fires instead, it has no view at all.
        mediaPlayerProviderFactory.create(activity, miniPlayerViewGroup).provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback {
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                presenter.attach(object : MiniPlayerPresenter.MiniPlayerView {
                    override fun presentCollapsed(presenter: CollapsedMiniPlayerPresenter) {
                        val collapsedMiniPlayerViewGroup = miniPlayerViewGroup.collapsedMiniPlayerViewGroup
                        presenter.attach(collapsedMiniPlayerViewGroup, false)
                    }

                    override fun presentExpanded(presenter: ExpandedMiniPlayerPresenter,
                                                 screenMediaUri: String,
                                                 type: MediaDetailPresenter.Type) {
                        // The expanded view receives the provided player before its presenter
                        // attaches and presents.
                        miniPlayerViewGroup.expandedMiniPlayerViewGroup.setMediaPlayer(mediaPlayerV1)
                        presenter.attach(miniPlayerViewGroup.expandedMiniPlayerViewGroup as ExpandedMiniPlayerPresenter.ExpandedMiniPlayerView)
                        presenter.present(screenMediaUri, type)
                    }

                    override fun show() {
                        chromeDelegate.onShowMiniPlayer()
                    }

                    override fun hide() {
                        chromeDelegate.onHideMiniPlayer()
                    }
                })

                // A missing extra, or one that is not a Media, gives null, and the presenter is
                // then given an empty media URI.
                val media: Media? = activity.intent.getSerializableExtra("extra:media") as? Media
                val typeString = activity.intent.getStringExtra("extra:type")
                val type = if (typeString == null) {
                    MediaDetailPresenter.Type.NORMAL
                } else {
                    // valueOf needs an exact enum constant name and throws
                    // IllegalArgumentException for anything else; only an absent extra falls back
                    // to NORMAL.
                    MediaDetailPresenter.Type.valueOf(typeString)
                }

                presenter.present(media?.mediaUri ?: "", type)
            }

            override fun onError(e: Exception) {
                LOG.warn("Error presenting miniplayer", e)
            }
        })

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys are consumed only while a seatback is paired. Otherwise returning false
        // leaves the key to the activity's normal handling.
        if (presenter.isSeatbackPaired()) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    presenter.decreaseVolume()
                    return true
                }
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    presenter.increaseVolume()
                    return true
                }
            }
        }
        return false
    }

    override fun onPostCreate() {
        // NOOP
    }

    override fun onStart() {
        // NOOP
    }

    override fun onResume() {
        // NOOP
    }

    override fun onPause() {
        // NOOP
    }

    override fun onStop() {
        // NOOP
    }

    override fun onDestroy() {
        // Undoes onCreate: both presenters detach, then the delegates given to the view group are
        // destroyed.
        presenter.detach()
        adPresenter.detach()
        playbackLocationDelegate.onDestroy()
        audioSelectorDelegate.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = false

    override fun onOptionsItemSelected(item: MenuItem): Boolean = false

    override fun onBackPressed(): Boolean = false

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean = false

    fun onBottomSheetStateChange(isExpanded: Boolean) {
        if (isExpanded) {
            // Collapsing does nothing. Each expansion requests a banner again, choosing the id by
            // whether the presenter reports video.
            val bannerId = if (presenter.isVideo()) "b_app_mini_videoplayer" else "b_app_mini_audioplayer"
            adPresenter.present(bannerId)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(MiniPlayerDelegate::class.java)
    }

}
