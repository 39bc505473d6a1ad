/*
 * Serializable preroll entry; every field defaults to null, so any of them may be missing from
 * decoded input.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video

import kotlinx.serialization.Serializable

@Serializable
data class Preroll(
  val uid: String? = null,
  val title: String? = null,
  val video: PrerollVideo? = null,
  val blockFastForward: Boolean? = null
)
