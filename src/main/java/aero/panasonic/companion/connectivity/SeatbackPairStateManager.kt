package aero.panasonic.companion.connectivity

import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster
import aero.panasonic.companion.userdata.UserInfoManager

/**
 * The pairing state in seatback-app mode: the seatback app reports whether a phone is paired
 * (asked for through [MediaPlayerControlIntentBroadcaster]); the seat itself is always reachable.
 */
class SeatbackPairStateManager(
        private val broadcaster: MediaPlayerControlIntentBroadcaster,
        private val userInfoManager: UserInfoManager) : PairStateManager {

    private val listeners = LinkedHashSet<PairStateManager.OnStateUpdatedListener>()
    private var paired = false

    override fun getState(listener: PairStateManager.StateReceivedListener) {
        listener.onStateReceived(if (paired) PairStateManager.State.WIFI_YES_PAIRED_YES else PairStateManager.State.WIFI_YES_PAIRED_NO)
    }

    override fun isPaired(): Boolean = paired

    /** Called with the seatback app's answer. */
    fun setPaired(paired: Boolean) {
        if (this.paired != paired) {
            this.paired = paired
            ArrayList(listeners).forEach { it.onStateUpdated() }
        }
    }

    override fun registerListener(listener: PairStateManager.OnStateUpdatedListener) {
        listeners.add(listener)
        broadcaster.requestPairStateStatus()
    }

    override fun unregisterListener(listener: PairStateManager.OnStateUpdatedListener) {
        listeners.remove(listener)
    }
}
