/*
 * Shows a dialog telling the user where playback is happening, with a button to stop it. The label
 * reads seatback when the configuration is remote-only and this device otherwise. Dependencies are
 * injected in onCreate, onCreateView builds the content and wires the stop button, and onResume
 * then sizes the window. A stop click goes first to a StopPlaybackClickListener built from this
 * fragment and its root view, then to the optional listener.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import javax.inject.Inject

class PlaybackLocationDialogFragment: DialogFragment() {
    interface StopClickListener {
        fun onStopClicked()
    }

    private val containerManager = ContainerManager.getInstance()

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var mediaPlayerProviderFactory: MediaPlayerProviderFactory
    private var stopClickListener: StopClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are already set when
        // onCreateView reads appConfiguration; an uninjected field would throw.
        containerManager.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        val displayMetrics = DisplayMetrics()
        val windowManager = activity!!.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val dialogLayoutParams = dialog?.window!!.attributes

        // Width set to the configured maximum dialog width
        dialogLayoutParams.width = resources.getDimensionPixelSize(R.dimen.pacm_dialog_max_width)

        // Height follows the inflated layout, so only the width is fixed.
        dialogLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        // The attributes are edited on a copy and only take effect once they are assigned back to
        // the window.
        dialog!!.window!!.attributes = dialogLayoutParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before content is attached, so this happens before the
        // view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = inflater.inflate(R.layout.pacm_dialog_playback_location, container, false)

        val playbackLocationView = rootView.findViewById<TextView>(R.id.playbackLocation)!!
        // Only REMOTE_ONLY shows seatback; every other mode shows this device.
        if (appConfiguration.playbackMode == AppConfiguration.PlaybackMode.REMOTE_ONLY) {
            playbackLocationView.setText(R.string.pacm_seatback)
        }
        else {
            playbackLocationView.setText(R.string.pacm_this_device)
        }

        val stopPlaybackClickListener = StopPlaybackClickListener(this, rootView)
        rootView.findViewById<View>(R.id.stopPlayback)!!.setOnClickListener { view ->
            stopPlaybackClickListener.onClick(view)
            // The external listener is notified after the local stop handler has run.
            stopClickListener?.onStopClicked()
        }

        return rootView
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setStopClickListener(stopClickListener: StopClickListener) {
        this.stopClickListener = stopClickListener
    }
}
