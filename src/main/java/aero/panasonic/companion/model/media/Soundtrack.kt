package aero.panasonic.companion.model.media

import java.io.Serializable

/** An audio language of a video: its ISO code and the IFE's own code. */
data class Soundtrack(val iso: String = "", val code: String = "") : Serializable
