/*
 * Opens a full-screen player for one channel URI taken from the launching intent. onCreateInternal
 * injects fields, sets the layout and delegates, then asks MediaPlayerV1.initService for a
 * service; once it arrives, the service is initialized as a TV player inside the player_container
 * view and loads the URI. A missing extra, a null or wrong-typed service, a failed init or an
 * exception during setup all end in finishWithError, which shows a short error toast and closes
 * the activity through uiExecutor.
 */
package aero.panasonic.companion.view.player.livetv

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import java.util.concurrent.Executor
import javax.inject.Inject

/** Plays a live TV channel on the phone full screen through the SDK's media player. */
class LiveTVMediaPlayerActivity : BaseActivity() {

    @Inject lateinit var inFlight: InFlight
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var flightTrackerDelegateFactory: FlightTrackerDelegateFactory
    @Inject lateinit var backgroundExecutor: Executor
    @Inject lateinit var uiExecutor: UiExecutor
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var liveTVChannelProvider: LiveTVChannelProvider

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // The lateinit fields are set here, after super.onCreateInternal; any read of them before
        // this line throws UninitializedPropertyAccessException.
        ContainerManager.getInstance().component.inject(this)
        setContentView(R.layout.pacm_activity_media_player)
        setDelegates(announcementDelegateFactory.create(this), connectivityDelegateFactory.create(this))
        // newIntent(context, null) leaves no usable string, so getStringExtra yields null and the
        // activity finishes before any player work starts; finishWithError returns Unit, which
        // lets it stand as the return value.
        val channelUri = intent.getStringExtra(EXTRA_CHANNEL_URI) ?: return finishWithError()
        MediaPlayerV1.initService(this, PLAYER_ID, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                // A null service, or one of another type, is handled the same way as a failed
                // init.
                val player = service as? MediaPlayerV1 ?: return finishWithError()
                try {
                    // The !! and the player calls sit inside the try, so a missing container and
                    // an exception from the player both end in finishWithError.
                    val container = findViewById<ViewGroup>(R.id.player_container)!!
                    // The player rectangle runs from 0,0 to the container's width and height at
                    // the moment this callback runs.
                    player.initialize(MediaPlayerType.TV, Rect(0, 0, container.width, container.height), null, container)
                    player.loadMedia(arrayListOf(channelUri), true)
                } catch (e: Exception) {
                    finishWithError()
                }
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) = finishWithError()
        }, inFlight)
    }

    private fun finishWithError() {
        // Both onCreateInternal and the SDK callbacks call this; posting through uiExecutor puts
        // the toast and finish() on that executor whichever caller runs it.
        uiExecutor.execute {
            Toast.makeText(this, R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun overrideOrientationLock() = true

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        private const val EXTRA_CHANNEL_URI = "extra:channel_uri"
        const val PLAYER_ID = "pacm_tv_player"

        // @JvmStatic lets Java callers write LiveTVMediaPlayerActivity.newIntent without going
        // through Companion.
        @JvmStatic
        fun newIntent(context: Context, channelUri: String?): Intent =
                Intent(context, LiveTVMediaPlayerActivity::class.java).putExtra(EXTRA_CHANNEL_URI, channelUri)
    }
}
