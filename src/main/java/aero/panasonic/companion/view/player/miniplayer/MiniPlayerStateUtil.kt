package aero.panasonic.companion.view.player.miniplayer

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records which buttons the mini player shows to control playback: [MiniPlayerState.NEXT_PREVIOUS_TRACK]
 * or [MiniPlayerState.BACK_FORWARD_30]. [MiniPlayerState.NULL] is the initial value only; clients should set
 * one of the other states before interacting with the mini player.
 */
@Singleton
class MiniPlayerStateUtil @Inject constructor() {

    /**
     * Current state, [MiniPlayerState.NULL] until a client sets it.
     */
    var state: MiniPlayerState = MiniPlayerState.NULL
}
