package aero.panasonic.companion.model.media.livetv

import java.io.Serializable
import java.util.Date

/** One programme of a live TV channel's guide: title, start and length in minutes. */
data class LiveTVProgram(
        val title: String?,
        val description: String?,
        val offsetStartTime: Date,
        val offsetDuration: Int) : Serializable
