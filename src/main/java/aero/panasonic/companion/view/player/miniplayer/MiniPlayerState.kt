package aero.panasonic.companion.view.player.miniplayer

/**
 * Button layout held by MiniPlayerStateUtil; NULL means none chosen yet.
 */
enum class MiniPlayerState {

    NEXT_PREVIOUS_TRACK,
    BACK_FORWARD_30,

    /**
     * Default state when [MiniPlayerStateUtil] is first injected. Clients should only provide states of
     * [NEXT_PREVIOUS_TRACK] or [BACK_FORWARD_30].
     */
    NULL
}
