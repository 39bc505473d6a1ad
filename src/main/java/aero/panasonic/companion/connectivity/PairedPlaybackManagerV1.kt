/*
 * Keeps its own copy of the last seen state, URI, position, volume and duration. On each update
 * from PairingManager, it posts only the values that changed to a snapshot of the listeners,
 * through the UI executor. It subscribes to PairingManager only while at least one listener is
 * registered. A new URI is turned into Media on the background executor, first through MediaDao
 * and then among the live TV channels.
 */
package aero.panasonic.companion.connectivity

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController.MediaPlaybackState
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Follows the paired seat's player through [PairingManager] and tells listeners what changed:
 * state, media (looked up in the catalogue, or among the TV channels), position, volume, length.
 */
@Singleton
class PairedPlaybackManagerV1 @Inject constructor(
        private val pairingManager: PairingManager,
        private val backgroundExecutor: Executor,
        private val uiExecutor: UiExecutor,
        private val mediaDao: MediaDao,
        private val extvMetadataProvider: ExtvMetadataProvider) : PairedPlaybackManager, PairStateManager.OnStateUpdatedListener {

    private val listeners = LinkedHashSet<PairedPlaybackManager.PlaybackChangeListener>()
    private var mediaUri: String? = null
    private var state: MediaPlaybackState? = null
    /**
     * The value -1 means nothing has been seen yet, so any first real value other than -1 is
     * announced. For example, a first elapsed time of 0 compares 0 != -1 and fires.
     */
    private var elapsed = -1
    private var volume = -1
    private var duration = -1

    override fun getCurrentMediaUri(): String? = pairingManager.seatInfo?.mediaUri

    override fun getCurrentPlaybackState(): MediaPlaybackState? = pairingManager.seatInfo?.mediaPlaybackState

    @Synchronized
    override fun registerListener(listener: PairedPlaybackManager.PlaybackChangeListener) {
        // The cache is reset when the first listener arrives, so a new subscriber gets every
        // current value on the next update, not only later changes.
        if (listeners.isEmpty()) {
            mediaUri = null
            state = null
            elapsed = -1
            volume = -1
            duration = -1
            pairingManager.registerListener(this)
        }
        listeners.add(listener)
    }

    @Synchronized
    override fun unregisterListener(listener: PairedPlaybackManager.PlaybackChangeListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            pairingManager.unregisterListener(this)
        }
    }

    override fun onStateUpdated() {
        val info = pairingManager.seatInfo ?: return
        // Listeners are copied under the lock, so callbacks run on a fixed snapshot; register or
        // unregister calls made in the meantime take effect from the next update.
        val current = synchronized(this) { ArrayList(listeners) }
        info.mediaPlaybackState?.let { newState ->
            if (newState != state) {
                state = newState
                uiExecutor.execute { current.forEach { it.onPlaybackStateChanged(newState) } }
            }
        }
        val newElapsed = info.mediaElapsedTime.toInt()
        if (newElapsed != elapsed) {
            elapsed = newElapsed
            uiExecutor.execute { current.forEach { it.onElapsedTimeChanged(newElapsed) } }
        }
        val newVolume = info.volume.toInt()
        if (newVolume != volume) {
            volume = newVolume
            uiExecutor.execute { current.forEach { it.onVolumeChanged(newVolume) } }
        }
        if (info.duration != duration) {
            duration = info.duration
            uiExecutor.execute { current.forEach { it.onDurationChanged(info.duration) } }
        }
        val uri = info.mediaUri
        // A null URI is ignored. The cache is set before the lookup finishes, so the same URI is
        // not looked up again even if nothing was found for it.
        if (uri != null && uri != mediaUri) {
            mediaUri = uri
            backgroundExecutor.execute { lookUp(uri) { media -> uiExecutor.execute { current.forEach { it.onRemoteMediaChanged(media) } } } }
        }
    }

    private fun lookUp(uri: String, found: (Media) -> Unit) {
        // Any exception from the DAO counts as not found and falls through to the channel list.
        val media = try { mediaDao.getMediaDetail(uri) } catch (e: Exception) { null }
        if (media != null) {
            found(media)
            return
        }
        // Only a channel whose mediaUri equals the URI is reported; no match, or a failed request,
        // produces no callback.
        extvMetadataProvider.requestChannelList({ channels ->
            channels.firstOrNull { it.mediaUri == uri }?.let(found)
        }, {})
    }
}
