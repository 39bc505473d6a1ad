package aero.panasonic.companion.model.media

import java.io.Serializable

/** A subtitle language of a video: its ISO code and the IFE's own code. */
data class Subtitle(val iso: String = "", val code: String = "") : Serializable
