/*
 * Full-screen host activity for the video player fragment. createIntent packs playback, video,
 * audio and start time as extras. onCreate reads them back and, on first creation only, places a
 * ValnoviaVideoPlayerFragment built from them into the frame. The activity also reapplies
 * immersive system UI whenever it regains focus and turns volume key presses into events posted on
 * the injected Otto bus.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import com.squareup.otto.Bus
import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import au.com.calretec.qstreaming.modules.valnovia.R as ValnoviaResources
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.AudioEvent
import com.valnovia.android.entertainment.onboard.client.entity.Audio
import com.valnovia.android.entertainment.onboard.client.entity.AudioItem
import com.valnovia.android.entertainment.onboard.client.entity.Playback
import com.valnovia.android.entertainment.onboard.client.entity.Video
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class ValnoviaVideoPlayerActivity : Hilt_ValnoviaVideoPlayerActivity() {

    @Inject lateinit var bus: Bus

    private var playback: Playback? = null
    private var video: VideoItem? = null
    private var audio: AudioItem? = null
    private var timePos = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("ValnoviaVideoPlayerActivity onCreate()")

        // Applied before super.onCreate and setContentView so that the inflated views pick up this
        // style.
        theme.applyStyle(ValnoviaResources.style.OptOutEdgeToEdgeEnforcement, false)
        super.onCreate(savedInstanceState)
        // bus is injected by Hilt inside super.onCreate, so it can only be used after that call.
        bus.register(this)

        setContentView(ValnoviaResources.layout.activity_valnovia_video_player)

        intent?.run {
            // Missing extras leave these null, and they are passed to the fragment unchanged.
            this@ValnoviaVideoPlayerActivity.playback = getParcelableExtra(ARG_PLAYBACK)
            this@ValnoviaVideoPlayerActivity.video = getParcelableExtra(ARG_VIDEO)
            this@ValnoviaVideoPlayerActivity.audio = getParcelableExtra(ARG_AUDIO)
            this@ValnoviaVideoPlayerActivity.timePos = getLongExtra(ARG_TIME, 0L)

            // After recreation the fragment manager restores the existing fragment, so adding it
            // again would stack a second player.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        ValnoviaResources.id.video_fragment_frame,
                        ValnoviaVideoPlayerFragment.newInstance(playback, video, audio, timePos),
                    )
                    .commit()
            }
        }
    }

    private fun hideSystemUI() {
        // Sticky immersive mode hides the status and navigation bars; a swipe shows them briefly
        // and they hide again.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        isVolumeKeyBeingPressed(keyCode)
        // Calling super lets the system still change the volume; the posted events only report it.
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        isVolumeKeyBeingPressed(keyCode)
        return super.onKeyUp(keyCode, event)
    }

    private fun isVolumeKeyBeingPressed(keyCode: Int) {
        // Called from both onKeyDown and onKeyUp, so one press and release posts 10 events, and
        // holding the key posts more as key-down repeats.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Post the volume change event several times for each volume key event
            repeat(VOLUME_CHANGE_EVENT_REPEAT_COUNT) {
                bus.post(AudioEvent.VolumeChanged)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing focus, for example to a dialog, can bring the bars back, so they are hidden again
        // on every regain.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    companion object {

        private const val VOLUME_CHANGE_EVENT_REPEAT_COUNT = 5

        const val ARG_PLAYBACK = "arg_playback"
        const val ARG_VIDEO = "arg_video"
        const val ARG_AUDIO = "arg_audio"
        const val ARG_TIME = "arg_time"

        /**
         * The keys must match the ones read in onCreate, where a missing time falls back to 0.
         */
        fun createIntent(context: Context, playback: Playback, video: Video, audio: Audio, timePos: Long): Intent =
            Intent(context, ValnoviaVideoPlayerActivity::class.java)
                .apply {
                    putExtra(ARG_PLAYBACK, playback)
                    putExtra(ARG_VIDEO, video)
                    putExtra(ARG_AUDIO, audio)
                    putExtra(ARG_TIME, timePos)
                }
    }
}
