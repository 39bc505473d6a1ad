/*
 * Hosts the legacy Valnovia web view. onCreate applies an edge-to-edge opt-out style, sets the
 * layout, requests the Bluetooth permission that suits the OS level and places a
 * ValnoviaWebViewFragment with this activity as its callbacks. When the fragment asks to watch
 * video or play audio, the activity opens ValnoviaVideoPlayerActivity and passes a placeholder for
 * the media kind not in use. A denied permission shows a rationale alert whose action opens the
 * app settings.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import au.com.calretec.qstreaming.base.common.utils.openAppSettings
import au.com.calretec.qstreaming.modules.valnovia.R
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity
import com.valnovia.android.entertainment.onboard.client.entity.AudioItem
import com.valnovia.android.entertainment.onboard.client.entity.Playback
import com.valnovia.android.entertainment.onboard.client.entity.Video
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem
import javax.inject.Inject
import logging.Logger

class ValnoviaWebViewActivity : Hilt_ValnoviaWebViewActivity(), ValnoviaWebViewFragment.Callbacks {

    @Inject
    lateinit var valnoviaAlerts: ValnoviaAlerts

    /**
     * Registered as a field initialiser, before the activity starts, as the Activity Result API
     * requires, and the rationale appears only on denial.
     */
    private val bluetoothPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                valnoviaAlerts.createPermissionRationale(
                    R.string.nearby_devices_permission_header,
                    R.string.nearby_devices_permission_message,
                    R.string.nearby_devices_permission_cta,
                    { openAppSettings() },
                ).show(this)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.instance.log("ValnoviaWebViewActivity - onCreate()")
        // The style is layered onto the theme before super.onCreate and setContentView, so views
        // inflated later pick it up.
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.valnovia_activity)
        // From API 31 (S) onward BLUETOOTH_CONNECT is the runtime permission, and older versions
        // request the legacy BLUETOOTH.
        bluetoothPermissionLauncher.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Manifest.permission.BLUETOOTH_CONNECT
            } else {
                Manifest.permission.BLUETOOTH
            },
        )
        // replace swaps out whatever the frame holds, including a fragment restored after
        // recreation, for a new fragment wired to this activity.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.valnovia_webview_frame,
                ValnoviaWebViewFragment().setCallbacks(this),
            )
            .commit()
    }

    override fun watchVideo(
        playback: Playback,
        video: Video,
        timePos: Long,
    ) {
        // Video path: the audio slot gets AudioItem.PLACEHOLDER, and timePos is passed on
        // unchanged.
        startActivity(
            ValnoviaVideoPlayerActivity.createIntent(
                this,
                playback,
                video,
                AudioItem.PLACEHOLDER,
                timePos,
            ),
        )
    }

    override fun playAudio(
        playback: Playback,
        audio: AudioItem,
        timePos: Long,
    ) {
        // Audio path mirrors watchVideo: the video slot gets VideoItem.PLACEHOLDER.
        startActivity(
            ValnoviaVideoPlayerActivity.createIntent(
                this,
                playback,
                VideoItem.PLACEHOLDER,
                audio,
                timePos,
            ),
        )
    }
}
