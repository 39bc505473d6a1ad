/*
 * Adapts the callback-based ExtvMetadataV1 service to the ExtvMetadataProvider interface and turns
 * each reported station into a LiveTVChannel. requestChannelList first goes through
 * getExtvMetadata, which initializes the service on first use and caches the instance, so later
 * requests skip initialization. The caller's errorListener is invoked on each failure path: an
 * init failure, an init result of the wrong type, a metadata error or a null station list.
 */
package aero.panasonic.companion.model.media.livetv

import aero.panasonic.companion.model.media.Image
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.extvmetadata.ExtvMetadataV1
import android.content.Context
import java.util.Locale
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * Reads channel data from the EXTV Metadata plugin.
 *
 * This plugin utilizes a callback based runtime to provide data.
 */
class ExtvMetadataProviderV1 @Inject constructor(
        val context: Context,
        val inflight: InFlight) : ExtvMetadataProvider {
    /**
     * Null until onInitServiceComplete delivers an ExtvMetadataV1, and only that callback assigns
     * it.
     */
    private var extvMetadata: ExtvMetadataV1? = null

    companion object {
        private val LOG = LoggerFactory.getLogger(ExtvMetadataProviderV1::class.java)
    }

    override fun requestChannelList(
        successListener: (List<LiveTVChannel>) -> Unit,
        errorListener: () -> Unit
    ) = getExtvMetadata({
        it.getAvailableStations(object : ExtvMetadataV1.AvailableStationInfoListener {
            override fun onExtvMetadataError(error: ExtvMetadataV1.Error?) {
                LOG.error("Error requesting channel list={}", error?.name)
                errorListener.invoke()
            }

            // Built channels carry an empty programs list, so no schedule data comes from this
            // source.
            override fun onAvailableStationInfoReceived(stationInfo: MutableList<ExtvMetadataV1.StationInfo>?) {
                val channels = mutableListOf<LiveTVChannel>()

                // A null list counts as an error, but an empty list still reaches successListener
                // as an empty channel list.
                if (stationInfo != null) {
                    // Titles are selected by the default locale's three-letter ISO language code,
                    // for example "eng" for an English locale.
                    stationInfo.forEach { stationInfo ->
                        channels.add(LiveTVChannel(
                            listOf(Image().apply {
                                // Only the "default" poster size is used, so a station without
                                // that key gets an image with a null url.
                                url = stationInfo.posterSizeSelectorMap["default"]
                            }),
                            stationInfo.getTitles(Locale.getDefault().isO3Language),
                            mediaUri = stationInfo.mediaUri,
                            programs = mutableListOf()))
                    }
                    successListener.invoke(channels)
                } else {
                    errorListener.invoke()
                }
            }
        })
    }, errorListener = errorListener)

    private fun getExtvMetadata(listener: (ExtvMetadataV1) -> Unit,
                                errorListener: () -> Unit) {
        if (this.extvMetadata == null) {
            ExtvMetadataV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceFailed(message: String?, error: InFlight.Error?) {
                    LOG.error("Error initializing ExtvMetadataV1={}", error?.name)
                    errorListener.invoke()
                }

                override fun onInitServiceComplete(metadataObject: Any?, message: String?) {
                    run {
                        // The init callback hands back an untyped object, so it is checked before
                        // being cached and passed on.
                        if (metadataObject is ExtvMetadataV1) {
                            this@ExtvMetadataProviderV1.extvMetadata = metadataObject
                            listener.invoke(metadataObject)
                        } else {
                            LOG.error("Error initializing ExtvMetadataV1")
                            errorListener.invoke()
                        }
                    }
                }
            }, inflight)
        } else {
            // Reuses the cached instance without calling initService again.
            listener.invoke(this.extvMetadata!!)
        }
    }
}
