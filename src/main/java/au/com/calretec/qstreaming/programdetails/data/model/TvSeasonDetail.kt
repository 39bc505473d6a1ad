/*
 * Holds a season's title and its episodes, compared as a data class.
 */
package au.com.calretec.qstreaming.programdetails.data.model

import java.io.Serializable

data class TvSeasonDetail(val title: String, val episodes : List<TvEpisodeDetail> = mutableListOf()) : Serializable
