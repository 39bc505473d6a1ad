package aero.panasonic.companion.model.media.livetv

/**
 * Interface for creating a concrete provider of Live TV channel/station info.
 * Used to provide data to its parent [LiveTVChannelProvider].
 */
interface ExtvMetadataProvider {
    /**
     * Request list of [LiveTVChannel]s.  Depending on the backing data source
     * of the concrete implementation this may result in an asynchronous call.
     *
     * @param successListener Invoked upon successful retrieval of channel data.
     * @param errorListener Invoked upon an error retrieving channel data.
     */
    fun requestChannelList(successListener: (List<LiveTVChannel>) -> Unit,
                           errorListener: () -> Unit)
}
