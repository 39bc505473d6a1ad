/*
 * Serializable language entry pairing a code with a name; toString renders it as "code: name",
 * e.g. "en: English".
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata

import kotlinx.serialization.Serializable

@Serializable
data class Language(
  val code: String,
  val name: String
) {
  override fun toString(): String = "$code: $name"
}
