package com.welroria.blueboxife.contenthandler

/**
 * One entry of a playlist's "Adverts": the VAST document's URL, when it plays, and the
 * playlist-wide enableLocalStorage flag and advertsPolicy.
 */
data class AdXmlURLSchedule(
    val xmlurl: String,
    val schedule: String,
    val enableLocalStorage: Boolean,
    val advertsPolicy: String
)
