/*
 * Serializable list of Language entries alongside a separate default value held as a plain string.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata

import kotlinx.serialization.Serializable

@Serializable
data class Languages(
  val default: String,
  val languages: List<Language>
)
