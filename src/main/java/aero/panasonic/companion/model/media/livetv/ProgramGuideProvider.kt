package aero.panasonic.companion.model.media.livetv

import aero.panasonic.companion.model.media.Image
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.extv.ChannelPrograms
import aero.panasonic.inflight.services.extv.ProgramGuideV1
import android.content.Context
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The live TV programme guide from the IFE's EPG service: today's programmes per channel, and a
 * notice when the guide's data changes.
 */
@Singleton
class ProgramGuideProvider @Inject constructor(
        private val context: Context,
        private val inFlight: InFlight) {

    interface ProgramRequestListener {
        fun onProgramsReceived(channels: List<LiveTVChannel>)
        fun onError()
    }

    interface ProgramUpdateListener {
        fun onDataUpdate()
    }

    private var programGuide: ProgramGuideV1? = null
    private val listeners = LinkedHashSet<ProgramUpdateListener>()

    fun getPrograms(listener: ProgramRequestListener) {
        withService({ guide ->
            guide.getProgramsPlayingOnDate(Date(), object : ProgramGuideV1.ProgramListener {
                override fun onProgramsReceived(programs: List<ChannelPrograms>?) {
                    listener.onProgramsReceived(programs.orEmpty().map { toChannel(it) })
                }

                override fun onError(error: ProgramGuideV1.Error?) = listener.onError()
            })
        }, { listener.onError() })
    }

    private fun toChannel(channelPrograms: ChannelPrograms): LiveTVChannel {
        val channel = channelPrograms.channel
        return LiveTVChannel(
                images = channel?.logoUrl?.let { url -> listOf(Image().apply { this.url = url }) } ?: listOf(),
                title = channel?.name,
                mediaUri = channel?.mediaUri,
                programs = channelPrograms.programs.orEmpty().mapNotNull { program ->
                    program.startTime?.let { start -> LiveTVProgram(program.title, program.description, start, program.duration) }
                })
    }

    @Synchronized
    fun addListener(listener: ProgramUpdateListener) {
        listeners.add(listener)
        if (listeners.size == 1) {
            withService({ guide ->
                guide.setDataUpdateListener(object : ProgramGuideV1.DataUpdateListener {
                    override fun onDataUpdate() = synchronized(this@ProgramGuideProvider) { ArrayList(listeners) }.forEach { it.onDataUpdate() }
                    override fun onError(error: ProgramGuideV1.Error?) {}
                })
            }, {})
        }
    }

    @Synchronized
    fun removeListener(listener: ProgramUpdateListener) {
        listeners.remove(listener)
    }

    private fun withService(action: (ProgramGuideV1) -> Unit, onError: () -> Unit) {
        programGuide?.let { return action(it) }
        ProgramGuideV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                val guide = service as? ProgramGuideV1 ?: return onError()
                programGuide = guide
                action(guide)
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) = onError()
        }, inFlight)
    }
}
