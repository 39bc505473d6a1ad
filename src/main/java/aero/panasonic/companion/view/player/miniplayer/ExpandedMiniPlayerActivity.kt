/*
 * Hosts the expanded mini player as a full-screen activity. onCreateInternal injects its
 * dependencies, inflates the layout and gives the player view its audio selector and playback
 * location delegates. It then asks for a media player asynchronously, and only once one arrives
 * does it hand it to the view and attach and start the presenter. The activity finishes when
 * obtaining the player fails, when the toggle is tapped, or when the playback controller reports
 * STOPPED. On destroy it detaches the presenter and unregisters from the controller.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory
import aero.panasonic.companion.view.player.MediaPlayerProvider
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import android.os.Bundle
import android.view.View
import android.widget.Toast
import javax.inject.Inject

class ExpandedMiniPlayerActivity : BaseActivity(), MediaPlayerController.PlaybackStateChangeListener {

    @Inject lateinit var audioSelectorDelegateFactory: AudioSelectorDelegateFactory
    @Inject lateinit var mediaPlayerController: MediaPlayerController
    @Inject lateinit var mediaPlayerProviderFactory: MediaPlayerProviderFactory
    @Inject lateinit var presenter: ExpandedMiniPlayerPresenter

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must come before any use of the lateinit fields, such as
        // audioSelectorDelegateFactory just below.
        val component = ContainerManager.getInstance().getComponent()
        component.inject(this)
        setContentView(R.layout.pacm_activity_expanded_mini_player)
        val expandedPlayer = findViewById<ExpandedMiniPlayerViewGroup>(R.id.expandedPlayer)!!
        expandedPlayer.setAudioSelectorDelegate(audioSelectorDelegateFactory.create(this))
        expandedPlayer.setPlaybackLocationDelegate(PlaybackLocationDelegate(this))
        mediaPlayerProviderFactory.create(this, expandedPlayer)
                .provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback {
                    // The view receives the player before the presenter is attached, so the
                    // presenter starts working against a view that already has its player.
                    override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                        expandedPlayer.setMediaPlayer(mediaPlayerV1)
                        presenter.attach(expandedPlayer)
                        presenter.present(null, null)
                    }

                    // On failure the user sees a short error toast and the activity closes without
                    // attaching the presenter.
                    override fun onError(e: Exception) {
                        Toast.makeText(this@ExpandedMiniPlayerActivity,
                                R.string.pacm_error,
                                Toast.LENGTH_SHORT)
                                .show()
                        finish()
                    }
                })

        findViewById<View>(R.id.toggle)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        // This registration lets a STOPPED state close the activity; onDestroyInternal removes it
        // again.
        mediaPlayerController.registerListener(this)
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
        // Unregistering stops the controller from calling back into a destroyed activity.
        mediaPlayerController.unregisterListener(this)
    }

    override fun onPlaybackStateChange(playbackState: MediaPlayerController.PlaybackState) {
        // Only STOPPED is handled; every other state leaves the activity open.
        if (playbackState == MediaPlayerController.PlaybackState.STOPPED) {
            finish()
        }
    }

    override fun onMediaChange(mediaUri: String) {
        // INTENTIONALLY BLANK
    }

    override fun onElapsedTimeChanged(elapsedTime: Int) {
        // INTENTIONALLY BLANK
    }

    override fun onDurationChange(duration: Int) {
        // INTENTIONALLY BLANK
    }

    override fun onVolumeChanged(volume: Int) {
        // INTENTIONALLY BLANK
    }

}
