/*
 * Holds one episode's display fields; imageUrl receives MediaDetail.image in ProgramDetails.
 */
package au.com.calretec.qstreaming.programdetails.data.model

import java.io.Serializable

data class TvEpisodeDetail(
    val episodeId:String,
    val title: String,
    val duration: String,
    val description: String,
    val imageUrl: String)
    : Serializable
