package aero.panasonic.companion.model.media.livetv

import javax.inject.Inject

/**
 * This implementation of [LiveTVChannelProvider] requests channel data from the
 * [ProgramGuideProvider] which is utilizing the EPG data API.
 */
class EPGChannelProvider @Inject constructor(
    private val programGuideProvider: ProgramGuideProvider
) : LiveTVChannelProvider {

    /**
     * Requests channel data by calling through to [ProgramGuideProvider.getPrograms].
     */
    override fun requestChannels(listener: (List<LiveTVChannel>) -> Unit, errorListener: () -> Unit) = programGuideProvider.getPrograms(object: ProgramGuideProvider.ProgramRequestListener {
            // A null channel list is reported as success with an empty list, never as an error.
            override fun onProgramsReceived(channels: List<LiveTVChannel>?) = listener(channels?.toList() ?: mutableListOf())

            override fun onError() = errorListener()
        })
}
