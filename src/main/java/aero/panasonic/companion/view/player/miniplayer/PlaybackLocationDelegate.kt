/*
 * Shows and dismisses the playback location dialog for one activity. It keeps a reference to the
 * most recently shown fragment so that fragment can be dismissed later.
 */
package aero.panasonic.companion.view.player.miniplayer

import androidx.appcompat.app.AppCompatActivity

class PlaybackLocationDelegate(private val activity: AppCompatActivity) {

    private var dialogFragment: PlaybackLocationDialogFragment? = null

    /**
     * Each call makes a new fragment and overwrites the stored one. An earlier dialog is no longer
     * tracked, so hide and onDestroy cannot dismiss it.
     */
    fun showPlaybackLocationDialog(stopClickListener: PlaybackLocationDialogFragment.StopClickListener) {

        val dialogFragment = PlaybackLocationDialogFragment()
        this.dialogFragment = dialogFragment

        dialogFragment.setStopClickListener(stopClickListener)

        dialogFragment
            .show(
                activity.supportFragmentManager,
                "playback_location"
            )
    }

    /**
     * Dismisses only when a fragment is stored and visible. With none shown, or one already
     * closed, nothing happens.
     */
    fun hidePlaybackLocationDialog() {

        dialogFragment?.apply {

            if (isVisible) {
                dismiss()
            }
        }
    }

    /**
     * Applies the same visibility check as hidePlaybackLocationDialog during activity teardown.
     */
    fun onDestroy() {

        dialogFragment?.apply {

            if (isVisible) {
                dismiss()
            }
        }
    }
}
