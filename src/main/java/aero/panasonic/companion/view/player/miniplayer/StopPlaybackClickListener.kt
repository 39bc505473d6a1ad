package aero.panasonic.companion.view.player.miniplayer

import android.view.View

/**
 * The stop button of the playback-location dialog: stops the phone's player (the callback then
 * closes the dialog).
 */
internal class StopPlaybackClickListener(
        private val fragment: PlaybackLocationDialogFragment,
        private val rootView: View) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = fragment.activity ?: return
        fragment.mediaPlayerProviderFactory.create(activity, rootView)
                .provideMediaPlayer(StopPlaybackMediaPlayerCallback(fragment))
    }
}
