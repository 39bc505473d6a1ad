package aero.panasonic.companion.model.media.filter

import java.io.Serializable

/**
 * One parental-control level the host configures: the IFE rating [code] it stands for, the name
 * shown for it (e.g. "PG-13") and the colour of its rating badge.
 */
class FilterOption @JvmOverloads constructor(val code: Int, val title: String, val color: Int = 0xFF757575.toInt()) : Serializable
