package aero.panasonic.seatback

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.connectivity.SeatbackPairStateManager
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.favorites.FavoritesManager
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster
import aero.panasonic.companion.userdata.UserInfoManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fasterxml.jackson.databind.ObjectMapper
import org.slf4j.LoggerFactory
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Receives the seatback app's messages in seatback-app mode. Each message is a JSON object in the
 * [MediaPlayerControlIntentBroadcaster.EXTRA_MESSAGE] extra. The pair-state answer updates
 * [SeatbackPairStateManager]; other messages are logged.
 */
class SeatbackMessageBroadcastReceiver private constructor(
        private val pairStateManager: SeatbackPairStateManager,
        private val objectMapper: ObjectMapper,
        private val foregroundExecutor: UiExecutor) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val message = intent?.getStringExtra(MediaPlayerControlIntentBroadcaster.EXTRA_MESSAGE) ?: return
        try {
            val node = objectMapper.readTree(message)
            when (intent.action) {
                ACTION_PAIR_STATE -> {
                    val paired = node.path("paired").asBoolean(false)
                    foregroundExecutor.execute { pairStateManager.setPaired(paired) }
                }
                else -> LOG.debug("Unhandled seatback message action={} message={}", intent.action, message)
            }
        } catch (e: Exception) {
            LOG.error("Bad seatback message={}", message, e)
        }
    }

    /** Builds receivers with the module's dependencies; registered by the seatback-app host. */
    class SeatbackMessageBroadcastReceiverFactory @Inject constructor(
            private val pairStateManager: SeatbackPairStateManager,
            private val mediaRemoteControlBus: MediaRemoteControlBus,
            private val objectMapper: ObjectMapper,
            private val mediaDao: MediaDao,
            private val backgroundExecutor: Executor,
            private val foregroundExecutor: UiExecutor,
            private val favoritesManager: FavoritesManager,
            private val userInfoManager: UserInfoManager,
            private val audioPlaylistManager: AudioPlaylistManager,
            private val mediaControlBroadcaster: MediaPlayerControlIntentBroadcaster,
            private val audioManager: AudioManager,
            private val mediaQueueLauncherManager: QueueLauncher) {

        fun create(): SeatbackMessageBroadcastReceiver =
                SeatbackMessageBroadcastReceiver(pairStateManager, objectMapper, foregroundExecutor)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(SeatbackMessageBroadcastReceiver::class.java)
        const val ACTION_PAIR_STATE = "aero.panasonic.seatback.action.PAIR_STATE"
    }
}
