package aero.panasonic.companion.model.media.livetv

import javax.inject.Inject

/**
 * Channel Provider that utilizes the ExtvMetadata V1 plugin to request channel data.
 */
class ExtvMetadataChannelProvider @Inject constructor(
        private val extvMetadataProvider: ExtvMetadataProvider)
    : LiveTVChannelProvider {

    /**
     * [LiveTVChannelProvider.requestChannels]
     */
    override fun requestChannels(
        listener: (List<LiveTVChannel>) -> Unit,
        errorListener: () -> Unit
    ) = extvMetadataProvider.requestChannelList({ listener(it) }, { errorListener() })
}
