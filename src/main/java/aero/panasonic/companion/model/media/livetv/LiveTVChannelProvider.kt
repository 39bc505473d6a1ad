/*
 * Supplies live TV channels to a success callback, or calls errorListener on failure.
 */
package aero.panasonic.companion.model.media.livetv

interface LiveTVChannelProvider {
    fun requestChannels(listener: (channels: List<LiveTVChannel>) -> Unit, errorListener: () -> Unit)
}
