package com.welroria.blueboxife.contenthandler

/**
 * The playlist API's answer as Klaxon maps it: the files to play and the DRM licence URL.
 * Keys the app does not read (Adverts, advertsPolicy, ...) are skipped by Klaxon.
 */
data class PlaylistJson(
    val files: List<PlaylistFile>,
    val license: String = ""
)

data class PlaylistFile(
    val url: String,
    val title: String = "",
    val navPath: String = ""
)
