package aero.panasonic.companion.model.seatback.messages.outgoing

import android.content.Context
import android.content.Intent
import com.fasterxml.jackson.databind.ObjectMapper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sends the module's messages to the seatback app running on the same seat (seatback-app mode):
 * requests for its pairing state and player commands, as broadcasts with a JSON payload.
 */
@Singleton
class MediaPlayerControlIntentBroadcaster @Inject constructor(
        private val context: Context,
        private val objectMapper: ObjectMapper) {

    /** Asks the seatback app to report whether a phone is paired. */
    fun requestPairStateStatus() = send(ACTION_REQUEST_PAIR_STATE, emptyMap<String, Any>())

    fun sendCommand(command: String, values: Map<String, Any?>) = send(ACTION_MEDIA_COMMAND, values + ("command" to command))

    private fun send(action: String, values: Map<String, Any?>) {
        context.sendBroadcast(Intent(action).putExtra(EXTRA_MESSAGE, objectMapper.writeValueAsString(values)))
    }

    companion object {
        const val ACTION_REQUEST_PAIR_STATE = "aero.panasonic.seatback.action.REQUEST_PAIR_STATE"
        const val ACTION_MEDIA_COMMAND = "aero.panasonic.seatback.action.MEDIA_COMMAND"
        const val EXTRA_MESSAGE = "message"
    }
}
