/*
 * Turns broadcast messages from the seatback app into calls on the module's managers. onReceive
 * reads the JSON text from the intent and finds a SeatbackMessageBroadcastReceiverFactory: the one
 * it was built with, or the one on the ContainerManager component, which is then cached. It parses
 * the text with that factory's ObjectMapper and hands action, tree and raw text to handle. handle
 * picks a branch by action. State changes run on the UI executor, the favourites lookup first runs
 * on the background executor, and queue commands go straight to QueueLauncher, which moves play
 * onto the UI executor itself.
 */
package aero.panasonic.seatback

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.connectivity.SeatbackPairStateManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.favorites.FavoritesManager
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster
import aero.panasonic.companion.userdata.UserInfoManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import org.slf4j.LoggerFactory
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Receives the seatback app's messages in seatback-app mode. Each message is a JSON object in the
 * [MediaPlayerControlIntentBroadcaster.EXTRA_MESSAGE] extra:
 * - [ACTION_PAIR_STATE] `{"paired": true}`: whether a phone is paired with the seat;
 * - [ACTION_MEDIA_QUEUE] `{"queue": [uri, …], "index": 0, "path": category}`: replaces the queue and plays its entry at index;
 *   `{"remove": [uri, …]}` takes entries out of it;
 * - [ACTION_MEDIA_CONTROL] `{"command": "pause", …}`: a player command for the player screen that shows;
 * - [ACTION_FAVORITES] `{"operation": "add"|"remove", "mediaUri": uri}`;
 * - [ACTION_USER_INFO] `{"first_name", "last_name", "email", "loyalty_number"}`.
 *
 * Declared in the manifest, the system creates it with no dependencies; it then takes them from the
 * module's graph.
 */
class SeatbackMessageBroadcastReceiver private constructor(private var dependencies: SeatbackMessageBroadcastReceiverFactory?) : BroadcastReceiver() {

    constructor() : this(null)

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or one without the message extra is ignored without logging.
        val message = intent?.getStringExtra(MediaPlayerControlIntentBroadcaster.EXTRA_MESSAGE) ?: return
        // A manifest-created receiver starts with null dependencies and fetches them on its first
        // message. If the container has no component yet, the message is dropped silently.
        val factory = dependencies ?: ContainerManager.getInstance().component?.seatbackMessageBroadcastReceiverFactory
                ?.also { dependencies = it } ?: return
        try {
            // readTree and handle both run inside the try, so malformed JSON and exceptions thrown
            // directly in a branch are logged. Work already handed to an executor is outside this
            // guard.
            factory.handle(intent.action, factory.objectMapper.readTree(message), message)
        } catch (e: Exception) {
            LOG.error("Bad seatback message={}", message, e)
        }
    }

    /** Builds receivers with the module's dependencies; registered by the seatback-app host. */
    class SeatbackMessageBroadcastReceiverFactory @Inject constructor(
            private val pairStateManager: SeatbackPairStateManager,
            private val mediaRemoteControlBus: MediaRemoteControlBus,
            internal val objectMapper: ObjectMapper,
            private val mediaDao: MediaDao,
            private val backgroundExecutor: Executor,
            private val foregroundExecutor: UiExecutor,
            private val favoritesManager: FavoritesManager,
            private val userInfoManager: UserInfoManager,
            private val audioPlaylistManager: AudioPlaylistManager,
            private val mediaControlBroadcaster: MediaPlayerControlIntentBroadcaster,
            private val audioManager: AudioManager,
            private val mediaQueueLauncherManager: QueueLauncher) {

        /**
         * The receiver returned already holds this factory, so it never consults ContainerManager.
         */
        fun create(): SeatbackMessageBroadcastReceiver = SeatbackMessageBroadcastReceiver(this)

        internal fun handle(action: String?, node: JsonNode, message: String) {
            when (action) {
                ACTION_PAIR_STATE -> {
                    // A missing "paired" field counts as false.
                    val paired = node.path("paired").asBoolean(false)
                    foregroundExecutor.execute { pairStateManager.setPaired(paired) }
                }
                ACTION_MEDIA_QUEUE -> {
                    // A message may carry both "queue" and "remove". The queue is replaced first
                    // and the removals then act on the new queue on this thread, while play itself
                    // runs later on the UI executor. A "queue" that is not an array iterates as
                    // empty.
                    if (node.has("queue")) {
                        val queue = node.path("queue").map { it.asText() }
                        // A missing index plays entry 0; for example {"queue": [a, b]} starts a.
                        val index = node.path("index").asInt(0)
                        // Errors for this queue are only logged, with the index captured when the
                        // message arrived.
                        mediaQueueLauncherManager.replaceQueue(queue, ErrorListener {
                            LOG.error("Could not play the seatback queue entry {}", index)
                        })
                        // textValue() is null when "path" is missing or not a string, and that
                        // null is passed on as the url.
                        mediaQueueLauncherManager.play(index, node.path("path").textValue())
                    }
                    if (node.has("remove")) {
                        mediaQueueLauncherManager.removeItems(node.path("remove").map { it.asText() })
                    }
                }
                ACTION_MEDIA_CONTROL -> {
                    // A missing command becomes "". The listeners also receive the whole raw
                    // message, so they can read any other fields.
                    val command = node.path("command").asText("")
                    // Listener.onCommand therefore runs on the UI executor's thread.
                    foregroundExecutor.execute { mediaRemoteControlBus.post(command, message) }
                }
                ACTION_FAVORITES -> {
                    // Any operation other than exactly "add", including a missing one, removes the
                    // favourite.
                    val add = node.path("operation").asText() == "add"
                    val uri = node.path("mediaUri").asText()
                    // Only the media lookup runs in the background; the favourites change is sent
                    // back to the UI executor. An unknown uri is logged and nothing changes.
                    backgroundExecutor.execute {
                        val media = mediaDao.getMediaDetail(uri)
                        if (media == null) {
                            LOG.error("No media {} for the seatback favourites", uri)
                        } else {
                            foregroundExecutor.execute { if (add) favoritesManager.addFavorite(media) else favoritesManager.removeFavorite(media) }
                        }
                    }
                }
                ACTION_USER_INFO -> foregroundExecutor.execute {
                    // Only string fields are applied, so a missing, null or numeric field leaves
                    // that value unchanged. A message may therefore update just some of the four.
                    node.path("first_name").takeIf { it.isTextual }?.let { userInfoManager.setFirstName(it.asText()) }
                    node.path("last_name").takeIf { it.isTextual }?.let { userInfoManager.setLastName(it.asText()) }
                    node.path("email").takeIf { it.isTextual }?.let { userInfoManager.setEmail(it.asText()) }
                    node.path("loyalty_number").takeIf { it.isTextual }?.let { userInfoManager.setLoyaltyNumber(it.asText()) }
                }
                else -> LOG.debug("Unhandled seatback message action={} message={}", action, message)
            }
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(SeatbackMessageBroadcastReceiver::class.java)
        /**
         * handle compares the intent action against these strings exactly. Any other action is
         * only logged at debug level.
         */
        const val ACTION_PAIR_STATE = "aero.panasonic.seatback.action.PAIR_STATE"
        const val ACTION_MEDIA_QUEUE = "aero.panasonic.seatback.action.MEDIA_QUEUE"
        const val ACTION_MEDIA_CONTROL = "aero.panasonic.seatback.action.MEDIA_CONTROL"
        const val ACTION_FAVORITES = "aero.panasonic.seatback.action.FAVORITES"
        const val ACTION_USER_INFO = "aero.panasonic.seatback.action.USER_INFO"
    }
}
